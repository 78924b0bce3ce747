/*
 * Each row under "data" becomes a Datum of text fields that are read through getters. A key the
 * response lacks leaves its field null, so a row can be only partly filled.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inactive account rows of v1/account?filter[status]=0 and v1/report/inactiveCustomers.
 */
public class InactiveAccountData {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("customer_name")
        private String customerName;
        /**
         * customer_id is text here, so a numeric id arrives as its digits.
         */
        @SerializedName("customer_id")
        private String customerId;
        @SerializedName("address")
        private String address;
        @SerializedName("mobile_no")
        private String mobileNo;
        /**
         * Every field is a String, so an absent key gives null rather than empty text.
         */
        @SerializedName("smartcardno")
        private String smartcardno;
        @SerializedName("status_lbl")
        private String statusLbl;
        @SerializedName("boxtype_lbl")
        private String boxtypeLbl;
        /**
         * The date is kept exactly as the server formats it.
         */
        @SerializedName("deactivation_date")
        private String deactivationDate;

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

        public String getStatusLbl() {
            return statusLbl;
        }

        public String getBoxtypeLbl() {
            return boxtypeLbl;
        }

        public String getDeactivationDate() {
            return deactivationDate;
        }
    }
}
