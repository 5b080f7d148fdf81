package com.alvator.milcoscutomer.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the answer to the update calls (future quantity, date range, profile,
 * password): a "true"/"false" status string and the server's message.
 */
public class UpdateResponse {
    /**
     * Status is a string; success means comparing it with "true", not testing a boolean.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
