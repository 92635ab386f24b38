/*
 * Holds the deposit screen reply from deposit_amount_screen: a code, a message, the wallet as
 * text, a status string and the list of deposit accounts. Gson decodes each one from the key named
 * in its @SerializedName.
 */
package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepositAmountScreenModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    /**
     * Gson fills this from the deposit_ac_list array. It stays null when the key is absent, so
     * check for null before iterating.
     */
    @SerializedName("deposit_ac_list")
    @Expose
    private ArrayList<DepositAccountList> depositAcArrayList;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("deposit_ac_status")
    @Expose
    private String depositAcStatus;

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

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<DepositAccountList> getDepositAcArrayList() {
        return depositAcArrayList;
    }

    public void setDepositAcArrayList(ArrayList<DepositAccountList> depositAcArrayList) {
        this.depositAcArrayList = depositAcArrayList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDepositAcStatus() {
        return depositAcStatus;
    }

    public void setDepositAcStatus(String depositAcStatus) {
        this.depositAcStatus = depositAcStatus;
    }

}
