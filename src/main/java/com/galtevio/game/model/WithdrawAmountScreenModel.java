/*
 * Holds the withdraw screen reply from withdraw_amount_screen: a code, a message, the wallet as
 * text, a bank wallet status string and three mobile-number fields. Gson maps each one from the
 * key in its @SerializedName.
 */
package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawAmountScreenModel {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The balance is text. Parse it before comparing amounts, because string comparison orders
     * "100" before "20".
     */
    @SerializedName("wallet")
    @Expose
    private String wallet;
    /**
     * The status is a string as sent by the server; a missing key leaves it null.
     */
    @SerializedName("user_bank_wallet_status")
    @Expose
    private String userBankWalletStatus;
    /**
     * Each of the three mobile-number fields is read separately and is null when its key is absent
     * from the reply.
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
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getUserBankWalletStatus() {
        return userBankWalletStatus;
    }

    public void setUserBankWalletStatus(String userBankWalletStatus) {
        this.userBankWalletStatus = userBankWalletStatus;
    }

    public String getPhonePayMobile() {
        return phonePayMobile;
    }

    public void setPhonePayMobile(String phonePayMobile) {
        this.phonePayMobile = phonePayMobile;
    }

    public String getGooglePayMobile() {
        return googlePayMobile;
    }

    public void setGooglePayMobile(String googlePayMobile) {
        this.googlePayMobile = googlePayMobile;
    }

    public String getPaytmPayMobile() {
        return paytmPayMobile;
    }

    public void setPaytmPayMobile(String paytmPayMobile) {
        this.paytmPayMobile = paytmPayMobile;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
