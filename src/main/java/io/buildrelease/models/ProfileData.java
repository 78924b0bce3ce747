/*
 * Parses the current user's profile reply into one nested Data object holding name, email, mobile
 * number and balance as strings.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getProfile (GET v1/user/me).
 */
public class ProfileData {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("name")
        private String name;
        @SerializedName("email")
        private String email;
        @SerializedName("mobile_no")
        private String mobileNo;
        /**
         * Balance arrives as text. Arithmetic on it needs parsing, and the caller must handle a
         * null or non-numeric value.
         */
        @SerializedName("balance")
        private String balance;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getBalance() {
            return balance;
        }
    }
}
