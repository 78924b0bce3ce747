/*
 * Parses a complaint list reply into entries. Each entry holds a ticket's identifiers and display
 * labels as strings, plus a nested list of replies. Because an entry is also written back to JSON
 * and rebuilt from it, any field added here travels with it. Such a field must therefore be a type
 * Gson can both write and read back.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Complaints of v1/complaint?expand=...,reply_lbl,name_lbl.
 */
public class OpenComplaintsData {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One complaint. Travels to ComplaintChatActivity as Gson JSON.
     */
    public static class Datum {

        @SerializedName("id")
        private String id;
        @SerializedName("ticketno")
        private String ticketno;
        @SerializedName("status_lbl")
        private String statusLbl;
        @SerializedName("name_lbl")
        private String nameLbl;
        /**
         * Timestamp kept as the server's text; nothing here parses it or applies a time zone.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("smartcard_lbl")
        private String smartcardLbl;
        @SerializedName("priority_lbl")
        private String priorityLbl;
        @SerializedName("location_lbl")
        private String locationLbl;
        /**
         * Null when the reply has no reply_lbl key, and an empty list when the array is empty, so
         * callers must guard both cases.
         */
        @SerializedName("reply_lbl")
        private List<ReplyLbl> replyLbl;

        public String getId() {
            return id;
        }

        public String getTicketno() {
            return ticketno;
        }

        public String getStatusLbl() {
            return statusLbl;
        }

        public String getNameLbl() {
            return nameLbl;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getSmartcardLbl() {
            return smartcardLbl;
        }

        public String getPriorityLbl() {
            return priorityLbl;
        }

        public String getLocationLbl() {
            return locationLbl;
        }

        public List<ReplyLbl> getReplyLbl() {
            return replyLbl;
        }
    }

    /**
     * One reply in a complaint thread. The author and the time are plain strings, so ordering
     * replies by repliedon requires the caller to parse them first.
     */
    public static class ReplyLbl {

        @SerializedName("description")
        private String description;
        @SerializedName("repliedby")
        private String repliedby;
        @SerializedName("repliedon")
        private String repliedon;

        public String getDescription() {
            return description;
        }

        public String getRepliedby() {
            return repliedby;
        }

        public String getRepliedon() {
            return repliedon;
        }
    }
}
