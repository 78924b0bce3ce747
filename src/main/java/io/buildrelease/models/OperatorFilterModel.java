/*
 * Parses the operator list reply into entries of id, name and code strings.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Operators of v1/operator/list?filter[_alias][name]=code.
 */
public class OperatorFilterModel {

    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Named Data, unlike the Datum entries of the sibling models, so references must use
     * OperatorFilterModel.Data.
     */
    public static class Data {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private String code;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
