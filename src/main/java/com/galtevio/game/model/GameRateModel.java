package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for game_rate. The list is null, not empty, when game_rate_list is absent.
 */
public class GameRateModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("game_rate_list")
    @Expose
    private ArrayList<GameRate> gameRateList;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<GameRate> getGameRateList() {
        return gameRateList;
    }
}
