/*
 * Each Datum is one add-on bouquet with its id, name, code, type and box labels and two rates, all
 * text except id. Gson fills the fields and callers read them.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the add-on bouquet list (GET v1/bouque/list?...&expand=...,lco_rate,c_rate&notfilter[type]=1).
 */
public class AddonResponse {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private String code;
        /**
         * "1" for MSO bouquets, anything else for broadcaster ones.
         */
        @SerializedName("sort_by")
        private String sortBy;
        @SerializedName("type_lbl")
        private String typeLbl;
        @SerializedName("boxtype_lbl")
        private String boxtypeLbl;
        /**
         * The two rates are text, and the fields and getters keep the JSON spelling; they are null
         * whenever those keys are absent.
         */
        @SerializedName("lco_rate")
        private String lco_rate;
        @SerializedName("c_rate")
        private String c_rate;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        /**
         * The value is text, so comparing with "1".equals(getSortBy()) matches and also treats
         * null as not MSO, where calling equals on a null value would throw.
         */
        public String getSortBy() {
            return sortBy;
        }

        public String getTypeLbl() {
            return typeLbl;
        }

        public String getBoxtypeLbl() {
            return boxtypeLbl;
        }

        public String getLco_rate() {
            return lco_rate;
        }

        public String getC_rate() {
            return c_rate;
        }
    }
}
