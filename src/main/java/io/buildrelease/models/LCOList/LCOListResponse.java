/*
 * Gson maps each operator object in the "data" array to a DataBean read through getters. The *_lbl
 * fields are null whenever the response lacks those keys.
 */
package io.buildrelease.models.LCOList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Operators of getLcoList (GET v1/operator?expand=...).
 */
public class LCOListResponse {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This id is an int, while LCOListModal.Datum keeps its id as a String, so passing one to
         * the other needs a conversion.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private String code;
        @SerializedName("addr")
        private String addr;
        @SerializedName("contact_person")
        private String contactPerson;
        /**
         * Read-only display strings; nothing in this class links them to an id.
         */
        @SerializedName("distributor_lbl")
        private String distributorLbl;
        @SerializedName("branch_lbl")
        private String branchLbl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getAddr() {
            return addr;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getDistributorLbl() {
            return distributorLbl;
        }

        public String getBranchLbl() {
            return branchLbl;
        }
    }
}
