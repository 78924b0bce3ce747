/*
 * Setter-filled body carrying the username, the otp and the new password twice, under password and
 * confirm_password, written by Gson with these snake_case keys.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of changePassword (POST v1/user/forgot-password).
 */
public class ForgotPasswordPayload {

    @SerializedName("username")
    private String username;
    @SerializedName("otp")
    private String otp;
    @SerializedName("password")
    private String password;
    /**
     * Nothing here checks that confirm_password equals password; both are sent exactly as set.
     */
    @SerializedName("confirm_password")
    private String confirm_password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }
}
