package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one game category: its name, its rate as text and its icon file name.
 */
public class GameRate {

    @SerializedName("game_name")
    @Expose
    private String gameName;
    @SerializedName("game_rate")
    @Expose
    private String gameRate;
    @SerializedName("game_icon")
    @Expose
    private String gameIcon;

    public String getGameName() {
        return gameName;
    }

    public String getGameRate() {
        return gameRate;
    }

    public String getGameIcon() {
        return gameIcon;
    }
}
