package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for the home response: the user's wallet and profile line, and the day's draws. The
 * list is null, not empty, when lottery_list is absent.
 */
public class HomeScreenModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("mobile_verification_status")
    @Expose
    private String mobileVerificationStatus;
    @SerializedName("lottery_list")
    @Expose
    private ArrayList<Lottery> lotteryList;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getWallet() {
        return wallet;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileVerificationStatus() {
        return mobileVerificationStatus;
    }

    public ArrayList<Lottery> getLotteryList() {
        return lotteryList;
    }
}
