/*
 * Gson fills one withdrawal record from an entry of the withdraw_history list, with the same five
 * keys a deposit record has. Every field stays a raw String, so formatting the amount and date and
 * reading the status are left to the screen showing it.
 */
package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one withdrawal. Amount and date are Strings kept as received.
 */
public class WithdrawHistory {

    /**
     * Sums over withdrawals have to parse this text first and cope with null.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getAmount() {
        return amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
