package com.alvator.milcoscutomer.model.myprofile;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the profile answer; data holds the customer's details.
 */
public class MyProfileResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Null when the answer carries no data key; check status before reading it.
     */
    @SerializedName("data")
    private MyProfileData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MyProfileData getData() {
        return data;
    }
}
