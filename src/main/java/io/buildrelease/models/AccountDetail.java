/*
 * Wraps one account under data. Gson fills the private fields from the keys named in each
 * @SerializedName, and the class offers only getters, so callers read it and never change it.
 * Amounts and dates stay as the text the response carries; nothing is parsed here.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getaccountDetails (GET v1/account/{id}?expand=...). data is one account object.
 */
public class AccountDetail {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * A key missing from the response leaves its field null, so any getter here can return null.
     */
    public static class Data {

        @SerializedName("operator_id")
        private String operatorId;
        /**
         * Fields and getters such as operator_lbl keep the JSON spelling with underscores, so Gson
         * would map them by field name even without the annotation.
         */
        @SerializedName("operator_lbl")
        private String operator_lbl;
        @SerializedName("operator_code_lbl")
        private String operator_code_lbl;
        /**
         * The box and card numbers are kept as text rather than numbers, so leading zeros are
         * kept.
         */
        @SerializedName("stbno")
        private String stbno;
        @SerializedName("smartcardno")
        private String smartcardno;
        /**
         * Kept as text; the caller parses it with Integer.parseInt.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("status_lbl")
        private String statusLbl;
        /**
         * Activation and deactivation dates stay as response text and are not parsed here.
         */
        @SerializedName("activation_date")
        private String activationDate;
        @SerializedName("deactivation_date")
        private String deactivationDate;
        /**
         * last_bill_amount and estimated_renew_mrp are text as well, so any arithmetic on them
         * needs parsing first.
         */
        @SerializedName("last_bill_amount")
        private String lastBillAmount;
        @SerializedName("auto_renew_lbl")
        private String auto_renew_lbl;
        @SerializedName("balance_lbl")
        private String balance_lbl;
        @SerializedName("estimated_renew_mrp")
        private String estimated_renew_mrp;
        @SerializedName("dr_lbl")
        private String dr_lbl;
        @SerializedName("cr_lbl")
        private String cr_lbl;

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperator_lbl() {
            return operator_lbl;
        }

        public String getOperator_code_lbl() {
            return operator_code_lbl;
        }

        public String getStbno() {
            return stbno;
        }

        public String getSmartcardno() {
            return smartcardno;
        }

        /**
         * Returns the raw text; if it is null or not numeric, Integer.parseInt throws
         * NumberFormatException.
         */
        public String getStatus() {
            return status;
        }

        public String getStatusLbl() {
            return statusLbl;
        }

        public String getActivationDate() {
            return activationDate;
        }

        public String getDeactivationDate() {
            return deactivationDate;
        }

        public String getLastBillAmount() {
            return lastBillAmount;
        }

        public String getAuto_renew_lbl() {
            return auto_renew_lbl;
        }

        public String getBalance_lbl() {
            return balance_lbl;
        }

        public String getEstimated_renew_mrp() {
            return estimated_renew_mrp;
        }

        public String getDr_lbl() {
            return dr_lbl;
        }

        public String getCr_lbl() {
            return cr_lbl;
        }
    }
}
