/*
 * Maps complaint subcategories into id–name pairs through Gson. getData() is null if "data" is
 * absent, and because Datum.id is a primitive int, a row missing its id reads as 0.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the complaint subcategory list (GET v1/complaint-subcategory/list?filter[status]=1&fields=id,name).
 */
public class ComplainSubCategory {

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
