package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for withdraw_history. The list is null, not empty, when withdraw_history is absent.
 */
public class WithdrawHistoryModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("withdraw_history")
    @Expose
    private ArrayList<WithdrawHistory> withdrawHistory;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<WithdrawHistory> getWithdrawHistory() {
        return withdrawHistory;
    }
}
