/*
 * Maps collection totals for four periods through Gson. Each total is a String as sent, so it can
 * be shown directly, but any arithmetic needs parsing first.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Response of v1/operator-account/col-dash: collection totals (the data DashboardReportsResponse reads).
 */
public class CollectionSummary {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * getData() is null when "data" is missing, and each of these getters returns null when
         * its own key is missing.
         */
        @SerializedName("today")
        private String today;
        @SerializedName("yesterday")
        private String yesterday;
        @SerializedName("last_7_days")
        private String last7Days;
        @SerializedName("last_month")
        private String lastMonth;

        public String getToday() {
            return today;
        }

        public String getYesterday() {
            return yesterday;
        }

        public String getLast7Days() {
            return last7Days;
        }

        public String getLastMonth() {
            return lastMonth;
        }
    }
}
