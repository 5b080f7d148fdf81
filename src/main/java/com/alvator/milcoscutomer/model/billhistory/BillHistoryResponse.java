package com.alvator.milcoscutomer.model.billhistory;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the bill-history answer; data holds the customer's bills.
 */
public class BillHistoryResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Null when the answer carries no data key; check status before reading it.
     */
    @SerializedName("data")
    private BillHistoryData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BillHistoryData getData() {
        return data;
    }
}
