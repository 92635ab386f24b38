/*
 * Holds a Gson-decoded reply with a code, a bet number, a bet status, a message and the user's
 * wallet, all as strings.
 */
package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BetStartAndCloseResponse {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Kept as a String although it names a number, so leading zeros or any non-digit form survive
     * exactly as sent.
     */
    @SerializedName("bet_no")
    @Expose
    private String betNo;
    @SerializedName("bet_status")
    @Expose
    private String betStatus;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * The wallet figure is text; turning it into a number needs an explicit parse, which throws
     * NumberFormatException on blank input.
     */
    @SerializedName("user_wallet")
    @Expose
    private String userWallet;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBetNo() {
        return betNo;
    }

    public void setBetNo(String betNo) {
        this.betNo = betNo;
    }

    public String getBetStatus() {
        return betStatus;
    }

    public void setBetStatus(String betStatus) {
        this.betStatus = betStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserWallet() {
        return userWallet;
    }

    public void setUserWallet(String userWallet) {
        this.userWallet = userWallet;
    }
}
