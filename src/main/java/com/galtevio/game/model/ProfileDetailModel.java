package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the profile response. The profile itself is held in ProfileModel.
 */
public class ProfileDetailModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("profile")
    @Expose
    private ProfileModel profile;

    public String getCode() {
        return code;
    }

    public ProfileModel getProfile() {
        return profile;
    }
}
