/*
 * Gson reads the report's data array into one Data per operator, exposed only through getters.
 * Every count is a String, so adding or comparing counts needs parsing first. A key missing from a
 * row leaves its getter returning null.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * STB inventory report of getStbReport (GET v1/pairing/invent-report).
 */
public class StbReportPojo {

    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One operator's STB counts, as text for setText.
     */
    public static class Data {

        @SerializedName("name")
        private String name;
        /**
         * A separate key from name, so each row can carry both a name and a code label.
         */
        @SerializedName("operator_code_lbl")
        private String operatorCodeLbl;
        /**
         * Nothing in this class derives total from the other counts or checks that it equals their
         * sum.
         */
        @SerializedName("total")
        private String total;
        @SerializedName("active")
        private String active;
        @SerializedName("inactive")
        private String inactive;
        @SerializedName("expired")
        private String expired;
        @SerializedName("instock")
        private String instock;
        @SerializedName("faulty")
        private String faulty;
        @SerializedName("blacklist")
        private String blacklist;

        public String getName() {
            return name;
        }

        public String getOperatorCodeLbl() {
            return operatorCodeLbl;
        }

        public String getTotal() {
            return total;
        }

        public String getActive() {
            return active;
        }

        public String getInactive() {
            return inactive;
        }

        public String getExpired() {
            return expired;
        }

        public String getInstock() {
            return instock;
        }

        public String getFaulty() {
            return faulty;
        }

        public String getBlacklist() {
            return blacklist;
        }
    }
}
