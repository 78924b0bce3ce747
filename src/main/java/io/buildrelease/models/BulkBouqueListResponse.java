/*
 * Maps the filtered bouquet list into id–name rows through Gson. A missing "data" key leaves
 * getData() null, and a row without an id reads as 0 because the field is a primitive int.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getBulkBouqueList (GET v1/bouque/list?fields=id,name&filter[type]=...).
 */
public class BulkBouqueListResponse {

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

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
