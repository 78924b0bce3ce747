/*
 * Maps CAS command log rows through Gson. The outer object holds the list under "data", and each
 * Datum holds one command with its card, box, CAS, type, timing and author. Every field is a
 * String taken as sent, so times such as createdOn and sendOn stay unparsed text.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getCasCommand (GET v1/gospelladvance/command/account/{account_id}?expand=...): CAS command
 * log rows. Keys are camelCase like the log filters (filter[commandType]).
 */
public class CasCommand {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("smartcardno")
        private String smartcardno;
        @SerializedName("stbno")
        private String stbno;
        /**
         * Unlike CommandLog.Datum, these rows carry the CAS name and action but no product list.
         */
        @SerializedName("casName")
        private String casName;
        @SerializedName("action")
        private String action;
        @SerializedName("commandType")
        private String commandType;
        @SerializedName("customerId")
        private String customerId;
        /**
         * createdOn and sendOn are separate keys, so a row can show when a command was made apart
         * from when it was sent.
         */
        @SerializedName("createdOn")
        private String createdOn;
        @SerializedName("sendOn")
        private String sendOn;
        /**
         * "Success" when the command went through.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("createdBy")
        private String createdBy;

        public String getSmartcardno() {
            return smartcardno;
        }

        public String getStbno() {
            return stbno;
        }

        public String getCasName() {
            return casName;
        }

        public String getAction() {
            return action;
        }

        public String getCommandType() {
            return commandType;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getSendOn() {
            return sendOn;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedBy() {
            return createdBy;
        }
    }
}
