/*
 * Maps closed complaint rows through Gson, keeping only four values for each: ticket number,
 * status label, name label and creation time. Other keys in the response are dropped, and any of
 * these four that is missing leaves its field null.
 */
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

        @SerializedName("ticketno")
        private String ticketno;
        @SerializedName("status_lbl")
        private String statusLbl;
        @SerializedName("name_lbl")
        private String nameLbl;
        /**
         * The creation time stays the server's string; no date parsing happens here.
         */
        @SerializedName("created_at")
        private String createdAt;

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
    }
}
