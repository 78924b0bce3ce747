/*
 * Parses a pairing allotment list into entries of a smartcard number with status, brand and
 * operator labels, all kept as the server's strings.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unassigned pairings of getPairingListData (GET v1/pairing-allotment?expand=...&filter[account_id]=0).
 */
public class ParingListData {

    /**
     * Null if the reply has no data key, so callers check before iterating.
     */
    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * Kept as text, so any leading zeros or non-digit characters survive exactly as sent.
         */
        @SerializedName("smartcardno")
        private String smartcardno;
        @SerializedName("status_lbl")
        private String statusLbl;
        @SerializedName("brand_lbl")
        private String brandLbl;
        @SerializedName("operator_lbl")
        private String operatorLbl;

        public String getSmartcardno() {
            return smartcardno;
        }

        public String getStatusLbl() {
            return statusLbl;
        }

        public String getBrandLbl() {
            return brandLbl;
        }

        public String getOperatorLbl() {
            return operatorLbl;
        }
    }
}
