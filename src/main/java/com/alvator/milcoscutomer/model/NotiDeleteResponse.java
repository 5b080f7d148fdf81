package com.alvator.milcoscutomer.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the notification-delete answer; data is the server's text about the
 * deletion, handed to the list screen.
 */
public class NotiDeleteResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * A plain string; if the server sent an object or array under "data", Gson would fail to parse
     * the answer.
     */
    @SerializedName("data")
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
