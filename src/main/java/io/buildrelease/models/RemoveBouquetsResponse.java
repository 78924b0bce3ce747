/*
 * Parses an account's bouquet list into entries of id, name, status label, deactivation date and
 * amount, all kept as strings.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Bouquets of an account (GET v1/account-bouque?expand=...&filter[account_id]=..).
 */
public class RemoveBouquetsResponse {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("status_lbl")
        private String statusLbl;
        /**
         * Date kept as sent, and null when the key is absent, so display code should check it
         * before formatting.
         */
        @SerializedName("deactivation_date")
        private String deactivationDate;
        /**
         * Amount as text, so summing amounts means parsing each one first.
         */
        @SerializedName("amount")
        private String amount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatusLbl() {
            return statusLbl;
        }

        public String getDeactivationDate() {
            return deactivationDate;
        }

        public String getAmount() {
            return amount;
        }
    }
}
