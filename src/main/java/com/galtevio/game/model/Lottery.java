/*
 * Holds one lottery entry as decoded by Gson: its id, date, day and name, the open_pana, jodi and
 * close_pana values, open and close times, status, timestamps, slug and four lucky_number fields.
 * Each @SerializedName ties a field to its JSON key, so the Java names can change but the keys
 * must keep matching the server. Only id is numeric. Every other value, times and dates included,
 * is kept as the server's text, and any parsing or formatting is left to the caller.
 */
package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lottery {

    /**
     * Boxed Integer, so it is null when the key is missing. A value Gson cannot read as an integer
     * makes the whole parse fail, not just this field.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Date and day arrive as separate strings; nothing here checks that they agree.
     */
    @SerializedName("lottery_date")
    @Expose
    private String lotteryDate;
    @SerializedName("lottery_day")
    @Expose
    private String lotteryDay;
    @SerializedName("lottery_name")
    @Expose
    private String lotteryName;
    @SerializedName("open_pana")
    @Expose
    private String openPana;
    @SerializedName("jodi")
    @Expose
    private String jodi;
    @SerializedName("close_pana")
    @Expose
    private String closePana;
    /**
     * Open and close times are plain strings, so comparing them with the clock needs the caller to
     * parse them in the server's format.
     */
    @SerializedName("open_time")
    @Expose
    private String openTime;
    @SerializedName("close_time")
    @Expose
    private String closeTime;
    /**
     * Status is free text from the server; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * The JSON key ends in _otc while the field uses OTC. Gson matches on the annotation, so the
     * field's capitalisation does not affect decoding.
     */
    @SerializedName("lucky_number_otc")
    @Expose
    private String luckyNumberOTC;
    @SerializedName("lucky_number_jodi")
    @Expose
    private String luckyNumberJodi;
    @SerializedName("lucky_number_patti")
    @Expose
    private String luckyNumberPatti;
    @SerializedName("lucky_number_passing")
    @Expose
    private String luckyNumberPassing;

    /**
     * Accessors store and return fields as they are, with no validation or conversion.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLotteryDate() {
        return lotteryDate;
    }

    public void setLotteryDate(String lotteryDate) {
        this.lotteryDate = lotteryDate;
    }

    public String getLotteryDay() {
        return lotteryDay;
    }

    public void setLotteryDay(String lotteryDay) {
        this.lotteryDay = lotteryDay;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getOpenPana() {
        return openPana;
    }

    public void setOpenPana(String openPana) {
        this.openPana = openPana;
    }

    public String getJodi() {
        return jodi;
    }

    public void setJodi(String jodi) {
        this.jodi = jodi;
    }

    public String getClosePana() {
        return closePana;
    }

    public void setClosePana(String closePana) {
        this.closePana = closePana;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getLuckyNumberOTC() {
        return luckyNumberOTC;
    }

    public void setLuckyNumberOTC(String luckyNumberOTC) {
        this.luckyNumberOTC = luckyNumberOTC;
    }

    public String getLuckyNumberJodi() {
        return luckyNumberJodi;
    }

    public void setLuckyNumberJodi(String luckyNumberJodi) {
        this.luckyNumberJodi = luckyNumberJodi;
    }

    public String getLuckyNumberPatti() {
        return luckyNumberPatti;
    }

    public void setLuckyNumberPatti(String luckyNumberPatti) {
        this.luckyNumberPatti = luckyNumberPatti;
    }

    public String getLuckyNumberPassing() {
        return luckyNumberPassing;
    }

    public void setLuckyNumberPassing(String luckyNumberPassing) {
        this.luckyNumberPassing = luckyNumberPassing;
    }
}
