/*
 * Gson reads each expiring account in data into a Datum. Each Datum carries ids, a name, a card
 * number, a deactivation date, a bouquet label, an estimated renewal amount and a bouqueD list.
 * The bouqueD entries reuse ActiveAccountData.BouqueD, so they parse the same way as on the
 * active-account list, and a change to that class affects both.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Accounts expiring within 7 days (GET v1/account?filter[days_left]=7&expand=bouqueD,...).
 */
public class expird7daysbouquetswiseresponse {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * Text, as the adapter keeps the selected ids in a String list.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("customer_id")
        private String customerId;
        @SerializedName("customer_name")
        private String customerName;
        @SerializedName("smartcardno")
        private String smartcardno;
        @SerializedName("deactivation_date")
        private String deactivationDate;
        /**
         * bouque_lbl and estimated_renew_amount keep snake_case field and getter names, unlike the
         * other fields; only the annotation ties each of them to its JSON key.
         */
        @SerializedName("bouque_lbl")
        private String bouque_lbl;
        /**
         * The amount is text, so totalling the selected rows means parsing each value.
         */
        @SerializedName("estimated_renew_amount")
        private String estimated_renew_amount;
        @SerializedName("bouqueD")
        private List<ActiveAccountData.BouqueD> bouqueD;

        public String getId() {
            return id;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getSmartcardno() {
            return smartcardno;
        }

        public String getDeactivationDate() {
            return deactivationDate;
        }

        public String getBouque_lbl() {
            return bouque_lbl;
        }

        public String getEstimated_renew_amount() {
            return estimated_renew_amount;
        }

        public List<ActiveAccountData.BouqueD> getBouqueD() {
            return bouqueD;
        }
    }
}
