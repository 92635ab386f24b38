package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for deposit_history. The list is null, not empty, when deposit_history is absent.
 */
public class DepositHistoryModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("deposit_history")
    @Expose
    private ArrayList<DepositHistory> depositHistory;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<DepositHistory> getDepositHistory() {
        return depositHistory;
    }
}
