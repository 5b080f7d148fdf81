package com.alvator.milcoscutomer.model.ledger;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the date-wise ledger answer: the delivery lines in data and their totals
 * under "TotalData".
 */
public class CustomerLedgerResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<CustomerLedDetailsItem> data;

    /**
     * This key is capitalised, unlike the others; the annotation must match it exactly or the
     * totals stay null.
     */
    @SerializedName("TotalData")
    private TotalData totalData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CustomerLedDetailsItem> getData() {
        return data;
    }

    public TotalData getTotalData() {
        return totalData;
    }
}
