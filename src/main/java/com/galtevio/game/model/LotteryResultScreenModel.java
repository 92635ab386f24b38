/*
 * Holds the reply of lottery_result_history: a code, a message and a list of LotteryResultHistory
 * entries, each decoded by Gson from its keyed JSON field.
 */
package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LotteryResultScreenModel {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Null when the reply lacks the key; the getter hands back this same list, not a copy.
     */
    @SerializedName("lottery_result_history")
    @Expose
    private ArrayList<LotteryResultHistory> lotteryResultHistory;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<LotteryResultHistory> getLotteryResultHistory() {
        return lotteryResultHistory;
    }

    public void setLotteryResultHistory(ArrayList<LotteryResultHistory> lotteryResultHistory) {
        this.lotteryResultHistory = lotteryResultHistory;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
