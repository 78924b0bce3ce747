/*
 * Turns each credit entry of the report into a Datum in which every field, including id and
 * amount, is a String. The report can therefore be shown as given, but any total needs parsing
 * first.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * LCO credit entries of getLCOReport (GET v1/operator-account?filter[islmocredit]=1&expand=...).
 */
public class LCOPaymentReport {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * The id is text, so a JSON 88 arrives as "88", and comparing it with an int id needs
         * Integer.parseInt.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("cr_operator_lbl")
        private String crOperatorLbl;
        @SerializedName("cr_code_lbl")
        private String crCodeLbl;
        @SerializedName("distributor_lbl")
        private String distributorLbl;
        @SerializedName("distributor_code_lbl")
        private String distributorCodeLbl;
        /**
         * created_at keeps the server's timestamp text, unparsed.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("created_by_lbl")
        private String createdByLbl;
        @SerializedName("receiptno_lbl")
        private String receiptnoLbl;
        /**
         * Totalling the amounts means parsing each string, and a null amount from a missing key
         * makes Double.parseDouble throw NullPointerException.
         */
        @SerializedName("amount")
        private String amount;

        public String getId() {
            return id;
        }

        public String getCrOperatorLbl() {
            return crOperatorLbl;
        }

        public String getCrCodeLbl() {
            return crCodeLbl;
        }

        public String getDistributorLbl() {
            return distributorLbl;
        }

        public String getDistributorCodeLbl() {
            return distributorCodeLbl;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreatedByLbl() {
            return createdByLbl;
        }

        public String getReceiptnoLbl() {
            return receiptnoLbl;
        }

        public String getAmount() {
            return amount;
        }
    }
}
