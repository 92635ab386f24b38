package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for lottery_history. The list is null, not empty, when lottery_record is absent.
 */
public class LotteryRecordScreenModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("lottery_record")
    @Expose
    private ArrayList<LotteryRecord> lotteryRecord;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<LotteryRecord> getLotteryRecord() {
        return lotteryRecord;
    }
}
