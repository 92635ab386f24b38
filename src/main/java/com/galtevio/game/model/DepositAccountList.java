package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one account a deposit can be paid into. type is "UPI" or a wallet name.
 */
public class DepositAccountList {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("upi_or_account")
    @Expose
    private String upiOrAccount;

    public String getType() {
        return type;
    }

    public String getBankName() {
        return bankName;
    }

    public String getUpiOrAccount() {
        return upiOrAccount;
    }
}
