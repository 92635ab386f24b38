/*
 * Gson fills one user profile, and it is shared by the profile reply and the bank-wallet update
 * reply, both of which nest it under profile. Each getter returns its field untouched, so wallet,
 * statuses and mobiles stay text and a key absent from the JSON reads as null. The fields fall
 * into identity details, the wallet balance and refer code, and the saved payout numbers.
 */
package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the user's profile and saved payout numbers. Every value is a String kept as
 * received.
 */
public class ProfileModel {

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("mobile_verification_status")
    @Expose
    private String mobileVerificationStatus;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("refer_code")
    @Expose
    private String referCode;
    /**
     * A status field held as the server's raw text; it is not turned into a boolean or an enum
     * here.
     */
    @SerializedName("user_bank_wallet_status")
    @Expose
    private String userBankWalletStatus;
    /**
     * Each of these three saved payout mobiles is mapped on its own, so any one can be null while
     * the others are set.
     */
    @SerializedName("phone_pay_mobile")
    @Expose
    private String phonePayMobile;
    @SerializedName("google_pay_mobile")
    @Expose
    private String googlePayMobile;
    @SerializedName("paytm_pay_mobile")
    @Expose
    private String paytmPayMobile;

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileVerificationStatus() {
        return mobileVerificationStatus;
    }

    public String getWallet() {
        return wallet;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getUserBankWalletStatus() {
        return userBankWalletStatus;
    }

    public String getPhonePayMobile() {
        return phonePayMobile;
    }

    public String getGooglePayMobile() {
        return googlePayMobile;
    }

    public String getPaytmPayMobile() {
        return paytmPayMobile;
    }
}
