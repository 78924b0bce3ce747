/*
 * Parses the pairing dashboard response into name/count rows, one per inventory figure.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getInvertoryData (GET v1/pairing/dashboard): one row per inventory count.
 */
public class InventoryData {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("name")
        private String name;
        /**
         * The count is text, so a JSON number like 40 is read as "40".
         */
        @SerializedName("count")
        private String count;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}
