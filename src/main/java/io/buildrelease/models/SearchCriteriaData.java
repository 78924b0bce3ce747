/*
 * Gson fills this from the response's data array, with one Datum per search field. Each Datum is a
 * label string and a key string, read only through getters.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Search fields of getSearchCriteriaData (GET v1/subscriber/search/adminapp).
 */
public class SearchCriteriaData {

    /**
     * Stays null if the response has no data key.
     */
    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("label")
        private String label;
        /**
         * Used as the filter[<key>] query name.
         */
        @SerializedName("key")
        private String key;

        public String getLabel() {
            return label;
        }

        public String getKey() {
            return key;
        }
    }
}
