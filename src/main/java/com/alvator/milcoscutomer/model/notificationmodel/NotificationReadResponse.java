package com.alvator.milcoscutomer.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the mark-as-read answer: a "true"/"false" status string and a message.
 */
public class NotificationReadResponse {
    /**
     * Status is a string; callers compare it with "true".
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
