package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one past draw result. Every value is a String kept as received.
 */
public class LotteryResultHistory {

    @SerializedName("lottery_date")
    @Expose
    private String lotteryDate;
    @SerializedName("open_pana")
    @Expose
    private String openPana;
    @SerializedName("jodi")
    @Expose
    private String jodi;
    @SerializedName("close_pana")
    @Expose
    private String closePana;

    public String getLotteryDate() {
        return lotteryDate;
    }

    public String getOpenPana() {
        return openPana;
    }

    public String getJodi() {
        return jodi;
    }

    public String getClosePana() {
        return closePana;
    }
}
