/*
 * Maps each ledger row under "data" to a Datum. The money figures, dates and identifiers all stay
 * strings, and a row that lacks a key leaves that field null.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Operator ledger of getLastTransactions (GET v1/report/operatorLedger?expand=...).
 */
public class LCOTransaction {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One ledger row. Every value is text: the adapter puts each straight into setText.
     */
    public static class Datum {

        /**
         * The key is spelled reciept_no, as in PrintReceiptResponse.
         */
        @SerializedName("reciept_no")
        private String recieptNo;
        @SerializedName("cr_code_lbl")
        private String crCodeLbl;
        @SerializedName("cr_operator_lbl")
        private String crOperatorLbl;
        /**
         * The field keeps the snake_case JSON name, and its getter is getStbno_lbl.
         */
        @SerializedName("stbno_lbl")
        private String stbno_lbl;
        /**
         * expiry and start_date are raw server text, so comparing them as dates needs parsing
         * first.
         */
        @SerializedName("expiry")
        private String expiry;
        /**
         * Card numbers kept as text hold leading zeros and need no numeric range.
         */
        @SerializedName("smartcardno")
        private String smartcardno;
        @SerializedName("start_date")
        private String startDate;
        /**
         * total_amount, tax and tds are separate strings; nothing here checks that they add up or
         * derives one from the others.
         */
        @SerializedName("total_amount")
        private String totalAmount;
        @SerializedName("tax")
        private String tax;
        @SerializedName("tds")
        private String tds;
        @SerializedName("type_lbl")
        private String typeLbl;
        /**
         * bouque_name is a flat string here, unlike the nested bouque object in
         * ExpiredSevenDaysBouques.
         */
        @SerializedName("bouque_name")
        private String bouqueName;

        public String getRecieptNo() {
            return recieptNo;
        }

        public String getCrCodeLbl() {
            return crCodeLbl;
        }

        public String getCrOperatorLbl() {
            return crOperatorLbl;
        }

        public String getStbno_lbl() {
            return stbno_lbl;
        }

        public String getExpiry() {
            return expiry;
        }

        public String getSmartcardno() {
            return smartcardno;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTax() {
            return tax;
        }

        public String getTds() {
            return tds;
        }

        public String getTypeLbl() {
            return typeLbl;
        }

        public String getBouqueName() {
            return bouqueName;
        }
    }
}
