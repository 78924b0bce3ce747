/*
 * Parses the renewable bouquet list into entries carrying an id, name, code, two rates, and
 * box-type and type labels, all kept as strings.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Renewable bouquets of getRenewals (GET v1/bouque/list?fields=code,id,name,...&expand=...,lco_rate,c_rate).
 */
public class RenewPlanReponse {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private String code;
        /**
         * The field and its getter keep the JSON's underscore spelling, unlike the camelCase
         * fields around them, so code calls getLco_rate and getC_rate.
         */
        @SerializedName("lco_rate")
        private String lco_rate;
        /**
         * Rates arrive as text. Comparing or adding them needs parsing, and either may be null if
         * the reply leaves it out.
         */
        @SerializedName("c_rate")
        private String c_rate;
        @SerializedName("boxtype_lbl")
        private String boxtypeLbl;
        @SerializedName("type_lbl")
        private String typeLbl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getLco_rate() {
            return lco_rate;
        }

        public String getC_rate() {
            return c_rate;
        }

        public String getBoxtypeLbl() {
            return boxtypeLbl;
        }

        public String getTypeLbl() {
            return typeLbl;
        }
    }
}
