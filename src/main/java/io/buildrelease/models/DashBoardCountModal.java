/*
 * Holds the three account counts under "data", read through getters after Gson parses the
 * dashboard response.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getDashCount (GET v1/account/dashboard): the account counts.
 */
public class DashBoardCountModal {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The counts are text: Gson reads a JSON number such as 25 as "25", so any arithmetic
         * needs Integer.parseInt and a guard against null.
         */
        @SerializedName("active")
        private String active;
        @SerializedName("inactive")
        private String inactive;
        @SerializedName("expired")
        private String expired;

        public String getActive() {
            return active;
        }

        public String getInactive() {
            return inactive;
        }

        public String getExpired() {
            return expired;
        }
    }
}
