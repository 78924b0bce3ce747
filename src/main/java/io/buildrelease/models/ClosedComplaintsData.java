package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the closed complaint list (GET v1/complaint?filter[status]=3&expand=...,reply_lbl,name_lbl):
 * the same rows as OpenComplaintsData.
 */
public class ClosedComplaintsData {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("id")
        private int id;
        @SerializedName("ticketno")
        private String ticketno;
        @SerializedName("status_lbl")
        private String statusLbl;
        @SerializedName("name_lbl")
        private String nameLbl;
        @SerializedName("smartcard_lbl")
        private String smartcardLbl;
        @SerializedName("priority_lbl")
        private String priorityLbl;
        @SerializedName("location_lbl")
        private String locationLbl;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("reply_lbl")
        private List<ReplyLbl> replyLbl;

        public int getId() {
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

        public String getSmartcardLbl() {
            return smartcardLbl;
        }

        public String getPriorityLbl() {
            return priorityLbl;
        }

        public String getLocationLbl() {
            return locationLbl;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public List<ReplyLbl> getReplyLbl() {
            return replyLbl;
        }
    }

    /**
     * One reply on the complaint.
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
