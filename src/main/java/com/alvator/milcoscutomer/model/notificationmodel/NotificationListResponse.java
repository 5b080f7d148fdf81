/*
 * Holds one Gson-parsed notification-list answer. Its fields are set only by deserialization and
 * read through the getters, so data stays null when the answer has no "data" key.
 */
package com.alvator.milcoscutomer.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the notification-list answer; data lists the customer's notifications.
 */
public class NotificationListResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<NotificationListData> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificationListData> getData() {
        return data;
    }
}
