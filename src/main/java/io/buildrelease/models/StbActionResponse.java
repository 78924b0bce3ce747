/*
 * Gson maps the data array into id/name rows that are read only through getters.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Id/name list: STB actions (v1/list/dStatus?fields=id,name) and reasons (v1/reason/list?filter[type]=5).
 */
public class StbActionResponse {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * An int, so a row without an id reads as 0.
         */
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
