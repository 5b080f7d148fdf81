package com.alvator.milcoscutomer.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the unread-count answer; data is the number of unread notifications.
 */
public class NotificationBadgeCountResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * A primitive int, so a missing or null data key reads as 0 rather than failing.
     */
    @SerializedName("data")
    private int data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
