/*
 * Request body carrying only the username, set before the OTP request is sent.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of getOtp (POST v1/user/send-otp/1).
 */
public class OTPPayload {

    @SerializedName("username")
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
