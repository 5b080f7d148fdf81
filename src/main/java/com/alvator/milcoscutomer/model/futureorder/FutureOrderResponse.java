package com.alvator.milcoscutomer.model.futureorder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the future-order answer; data lists one item per coming day and product.
 */
public class FutureOrderResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Null, not an empty list, when the data key is absent, so check it before iterating.
     */
    @SerializedName("data")
    private List<FutureOrderDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FutureOrderDataItem> getData() {
        return data;
    }
}
