/*
 * Gson reads a single data object into one DataBean holding four period totals. Unlike the list
 * responses, the wrapper holds one object, not a list.
 */
package io.buildrelease.models.dashboardReports;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getDashReportsCount (GET v1/operator-account/col-dash): collection totals as text.
 */
public class DashboardReportsResponse {

    /**
     * A response without data leaves this null, so getData() needs a null check before any of the
     * totals are read.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("today")
        private String today;
        @SerializedName("yesterday")
        private String yesterday;
        /**
         * The JSON key last_7_days maps to last7Days only through this annotation.
         */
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
