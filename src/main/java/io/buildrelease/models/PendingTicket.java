/*
 * Parses the pending complaint list into entries that pair display labels with numeric status and
 * priority codes, which callers branch on. Both codes are primitive ints, so an absent or null key
 * reads as 0. That value lies outside both listed ranges, so code that reads them should expect 0
 * as well as the listed values.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pending complaints of v1/complaint?filter[status]=2&expand=....
 */
public class PendingTicket {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("smartcard")
        private String smartcard;
        @SerializedName("ticketno")
        private String ticketno;
        /**
         * Server text for the numeric priority further down. The two come from separate keys, and
         * nothing here keeps them in step.
         */
        @SerializedName("priority_lbl")
        private String priorityLbl;
        @SerializedName("created_by_lbl")
        private String createdByLbl;
        @SerializedName("created_at")
        private String createdAt;
        /**
         * 1 to 4, as PendingTicketActivity switches on it.
         */
        @SerializedName("status")
        private int status;
        /**
         * 1 to 3.
         */
        @SerializedName("priority")
        private int priority;

        public String getSmartcard() {
            return smartcard;
        }

        public String getTicketno() {
            return ticketno;
        }

        public String getPriorityLbl() {
            return priorityLbl;
        }

        public String getCreatedByLbl() {
            return createdByLbl;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getStatus() {
            return status;
        }

        public int getPriority() {
            return priority;
        }
    }
}
