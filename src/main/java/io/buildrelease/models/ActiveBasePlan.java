package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getActiveBasePlan (GET v1/account-bouque?filter[bouque_type]=1&...): the account's base bouquets.
 */
public class ActiveBasePlan {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * Boxed: null when the row has no bouquet, which the caller checks.
         */
        @SerializedName("bouque_id")
        private Integer bouqueId;
        @SerializedName("name")
        private String name;
        @SerializedName("status_lbl")
        private String statusLbl;
        @SerializedName("deactivation_date")
        private String deactivationDate;

        public Integer getBouqueId() {
            return bouqueId;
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
    }
}
