package com.alvator.milcoscutomer.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of both login answers; data holds the signed-in customer and the session token.
 */
public class LoginResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * The login screen reads this without a null check, so a successful answer must carry data.
     */
    @SerializedName("data")
    private LoginData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginData getData() {
        return data;
    }
}
