/*
 * Each Datum is one account row holding customer, card and status text plus the account's
 * bouquets. Gson fills the fields, and callers only read them. Any key absent from a row leaves
 * its field null, and bouqueD is null whenever that key is missing.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Account rows of v1/account (active, suspended, discount lists) and v1/report/activeCustomers.
 */
public class ActiveAccountData {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * Text, so it can go straight into the String id lists of the bulk actions.
         */
        @SerializedName("id")
        private String id;
        /**
         * The customer id is a separate key from the row's own id; the bulk actions take the row
         * id.
         */
        @SerializedName("customer_id")
        private String customerId;
        @SerializedName("customer_name")
        private String customerName;
        @SerializedName("address")
        private String address;
        @SerializedName("mobile_no")
        private String mobileNo;
        /**
         * The smartcard number stays text, so leading zeros are kept.
         */
        @SerializedName("smartcardno")
        private String smartcardno;
        @SerializedName("boxtype_lbl")
        private String boxtypeLbl;
        @SerializedName("status_lbl")
        private String statusLbl;
        @SerializedName("deactivation_date")
        private String deactivationDate;
        /**
         * Check for null before iterating; each element gives one bouquet id.
         */
        @SerializedName("bouqueD")
        private List<BouqueD> bouqueD;

        public String getId() {
            return id;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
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

        public String getStatusLbl() {
            return statusLbl;
        }

        public String getDeactivationDate() {
            return deactivationDate;
        }

        public List<BouqueD> getBouqueD() {
            return bouqueD;
        }
    }

    /**
     * One bouquet of an account, as listed under "bouqueD" (expand=bouqueD).
     */
    public static class BouqueD {

        /**
         * A primitive int, so a missing bouque_id reads as 0. Unlike ActiveBasePlan's boxed
         * Integer, an absent id can't be told apart from id 0.
         */
        @SerializedName("bouque_id")
        private int bouqueId;

        public int getBouqueId() {
            return bouqueId;
        }
    }
}
