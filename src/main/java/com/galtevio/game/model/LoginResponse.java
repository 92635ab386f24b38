package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the registration and login_with_otp responses. Every value is a String; a missing
 * key leaves null.
 */
public class LoginResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("reg_no")
    @Expose
    private String regNo;
    @SerializedName("token")
    @Expose
    private String token;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getToken() {
        return token;
    }
}
