package com.alvator.milcoscutomer.model.billamount;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the bill-amount answer; data holds the amount and the payer's details.
 */
public class BillAmountResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Gson leaves this null when the answer has no data key, so check status first.
     */
    @SerializedName("data")
    private BillAmountData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BillAmountData getData() {
        return data;
    }
}
