package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getSchemeList (GET v1/scheme/list?fields=id,name,...,amount,...&expand=boxtype_lbl).
 * A tapped row goes back to the caller as Gson JSON.
 */
public class AddSchemeModal {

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
        @SerializedName("boxtype_lbl")
        private String boxtypeLbl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBoxtypeLbl() {
            return boxtypeLbl;
        }
    }
}
