/*
 * Parses an id/name list, and because the type needs only those two keys, the same class also
 * serves a second list endpoint.
 */
package io.buildrelease.models.LCOList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the bank list (GET v1/bank/list?fields=id,name&filter[ismso]=0), also read for
 * v1/list/transactionType.
 */
public class BankNamesResponse {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An absent or null id leaves 0.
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
