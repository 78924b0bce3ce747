/*
 * Gson reads the suspended-account list into Datum rows, which are read only through getters.
 * Every field, id included, is a String, so ids and dates reach callers as text and need parsing
 * before any arithmetic or date ordering. A key missing from a row leaves its getter returning
 * null.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Suspended account rows (GET v1/account?...&filter[status]=0&filter[cas_status]=1...).
 */
public class SuspendedAccountData {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("id")
        private String id;
        @SerializedName("customer_name")
        private String customerName;
        @SerializedName("customer_id")
        private String customerId;
        @SerializedName("address")
        private String address;
        @SerializedName("mobile_no")
        private String mobileNo;
        @SerializedName("smartcardno")
        private String smartcardno;
        @SerializedName("boxtype_lbl")
        private String boxtypeLbl;
        /**
         * Raw text with no date parsing here, so sorting these values orders them as strings.
         */
        @SerializedName("deactivation_date")
        private String deactivationDate;
        /**
         * The status arrives as a label string rather than a code, so any check on it compares
         * text.
         */
        @SerializedName("status_lbl")
        private String statusLbl;

        public String getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getAddress() {
            return address;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getSmartcardno() {
            return smartcardno;
        }

        public String getBoxtypeLbl() {
            return boxtypeLbl;
        }

        public String getDeactivationDate() {
            return deactivationDate;
        }

        public String getStatusLbl() {
            return statusLbl;
        }
    }
}
