/*
 * Gson fills the code, message and profile of the update_bank_wallet reply by their serialized
 * names; a key missing from the JSON leaves its field null, so getProfileModel returns null when
 * the reply carries no profile.
 */
package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for update_bank_wallet. On success profile carries the saved numbers.
 */
public class BankAddResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("profile")
    @Expose
    private ProfileModel profileModel;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ProfileModel getProfileModel() {
        return profileModel;
    }
}
