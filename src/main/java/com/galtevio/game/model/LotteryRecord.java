/*
 * Holds one bet record decoded by Gson: its reg_no, which lottery, game type and category it
 * belongs to, the chosen numbers, the result number, the rate, the lottery amount, the amount won,
 * a status and timestamps. Every value except id is a String, so amounts and rates must be parsed
 * before any arithmetic. A key the server omits leaves its field null.
 */
package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LotteryRecord {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("reg_no")
    @Expose
    private String regNo;
    /**
     * This is a String, while Lottery.id is an Integer, so matching a record to its lottery needs
     * a conversion on one side, for example String.valueOf(lottery.getId()).equals(lotteryId).
     */
    @SerializedName("lottery_id")
    @Expose
    private String lotteryId;
    @SerializedName("lottery_name")
    @Expose
    private String lotteryName;
    @SerializedName("lottery_game_type")
    @Expose
    private String lotteryGameType;
    @SerializedName("lottery_category_type")
    @Expose
    private String lotteryCategoryType;
    /**
     * Holds all the numbers in one string; any splitting into separate numbers is left to the
     * caller.
     */
    @SerializedName("lottery_numbers")
    @Expose
    private String lotteryNumbers;
    @SerializedName("result_number")
    @Expose
    private String resultNumber;
    /**
     * Rate, amount and won amount are all text. A value such as "9.5" must go through
     * Double.parseDouble before use, because Integer.parseInt rejects it, and both throw
     * NumberFormatException on blank text.
     */
    @SerializedName("lottery_rate")
    @Expose
    private String lotteryRate;
    @SerializedName("lottery_amount")
    @Expose
    private String lotteryAmount;
    @SerializedName("won_lottery_amount")
    @Expose
    private String wonLotteryAmount;
    /**
     * Status is returned exactly as the server sent it; nothing here limits its values.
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

    /**
     * Accessors pass values straight through without conversion.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getLotteryGameType() {
        return lotteryGameType;
    }

    public void setLotteryGameType(String lotteryGameType) {
        this.lotteryGameType = lotteryGameType;
    }

    public String getLotteryCategoryType() {
        return lotteryCategoryType;
    }

    public void setLotteryCategoryType(String lotteryCategoryType) {
        this.lotteryCategoryType = lotteryCategoryType;
    }

    public String getLotteryNumbers() {
        return lotteryNumbers;
    }

    public void setLotteryNumbers(String lotteryNumbers) {
        this.lotteryNumbers = lotteryNumbers;
    }

    public String getResultNumber() {
        return resultNumber;
    }

    public void setResultNumber(String resultNumber) {
        this.resultNumber = resultNumber;
    }

    public String getLotteryRate() {
        return lotteryRate;
    }

    public void setLotteryRate(String lotteryRate) {
        this.lotteryRate = lotteryRate;
    }

    public String getLotteryAmount() {
        return lotteryAmount;
    }

    public void setLotteryAmount(String lotteryAmount) {
        this.lotteryAmount = lotteryAmount;
    }

    public String getWonLotteryAmount() {
        return wonLotteryAmount;
    }

    public void setWonLotteryAmount(String wonLotteryAmount) {
        this.wonLotteryAmount = wonLotteryAmount;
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

}
