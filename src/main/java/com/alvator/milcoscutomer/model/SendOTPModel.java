package com.alvator.milcoscutomer.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the Send_OTP and Check_OTP answers: a "true"/"false" status string and a
 * message.
 */
public class SendOTPModel {
    /**
     * Status is a string, so callers compare it with "true" rather than read a boolean.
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
