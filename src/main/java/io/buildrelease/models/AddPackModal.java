package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getBaseList (GET v1/bouque/list?fields=id,name,description,rate,mrp,drp,tax&expand=type_lbl,boxtype_lbl).
 */
public class AddPackModal {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * Serializable: the chosen packs go back to the caller in a Bundle (putSerializable).
     */
    public static class Datum implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("mrp")
        private String mrp;
        /**
         * "base" (any case) marks a base pack.
         */
        @SerializedName("type_lbl")
        private String typeLbl;
        @SerializedName("boxtype_lbl")
        private String boxtypeLbl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMrp() {
            return mrp;
        }

        public String getTypeLbl() {
            return typeLbl;
        }

        public String getBoxtypeLbl() {
            return boxtypeLbl;
        }
    }
}
