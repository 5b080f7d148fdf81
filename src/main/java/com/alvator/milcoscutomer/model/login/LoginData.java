package com.alvator.milcoscutomer.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the signed-in customer in a login answer; token is the session token every later
 * call sends.
 */
public class LoginData {
    /**
     * Kept as a string; the login screen saves it under "userid" for later calls.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Saved as "user_token" for later calls; it is a different value from the push token kept
     * under Constants.TOKEN.
     */
    @SerializedName("token")
    private String token;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }
}
