/*
 * Gson unwraps the created entry from "data"; only its id and credit amount are mapped.
 */
package io.buildrelease.models.LCOList;

import com.google.gson.annotations.SerializedName;

/**
 * Response of addLcoCredits (POST v1/operator-account): the new operator-account entry.
 */
public class AddCreditsResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("id")
        private int id;
        /**
         * Text, so 1500 in the JSON becomes "1500"; an absent id above stays 0.
         */
        @SerializedName("credit_amount")
        private String creditAmount;

        public int getId() {
            return id;
        }

        public String getCreditAmount() {
            return creditAmount;
        }
    }
}
