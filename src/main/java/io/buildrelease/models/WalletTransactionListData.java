/*
 * Gson reads each operator transaction in data into a Datum with four strings, covering labels and
 * the amount, read only through getters.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Operator transactions (GET v1/operator-transaction?expand=...,decativation_lbl,...).
 */
public class WalletTransactionListData {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * This must match the key exactly as the server sends it, decativation_lbl as spelled in
         * the expand list; any other spelling leaves the field null.
         */
        @SerializedName("decativation_lbl")
        private String decativationLbl;
        @SerializedName("smartcardno_lbl")
        private String smartcardnoLbl;
        /**
         * Held as a String, so totals over rows need parsing first.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("bouque_lbl")
        private String bouqueLbl;

        public String getDecativationLbl() {
            return decativationLbl;
        }

        public String getSmartcardnoLbl() {
            return smartcardnoLbl;
        }

        public String getAmount() {
            return amount;
        }

        public String getBouqueLbl() {
            return bouqueLbl;
        }
    }
}
