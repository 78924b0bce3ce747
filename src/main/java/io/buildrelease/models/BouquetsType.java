/*
 * Maps the bouquet types into id–name pairs through Gson. The list is null if "data" is absent,
 * and a row missing its id yields 0, since the field is a primitive int.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the bouquet type list (GET v1/list/bouquetype?fields=id,name).
 */
public class BouquetsType {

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
