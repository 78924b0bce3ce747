/*
 * Gson reads the sub-location rows under "data" into Datum objects, and the same mapping works in
 * reverse when a row is written back out as JSON.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sub-locations of getSubLocList / filterSubLocation (GET v1/sublocation/list?fields=id,name,operator_id&expand=...).
 */
public class LCOListModal {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One sub-location. SublocationAdapter hands a row back as Gson JSON, so id and operator_id travel with it.
     */
    public static class Datum {

        /**
         * A String, unlike the int ids of LCOListResponse, so a numeric JSON id arrives as text
         * such as "7".
         */
        @SerializedName("id")
        private String id;
        /**
         * There is no getter for operatorId; it is reached only through the JSON form of the row.
         */
        @SerializedName("operator_id")
        private String operatorId;
        @SerializedName("name")
        private String name;
        @SerializedName("location_lbl")
        private String locationLbl;
        @SerializedName("distributor_lbl")
        private String distributorLbl;
        @SerializedName("branch_lbl")
        private String branchLbl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLocationLbl() {
            return locationLbl;
        }

        public String getDistributorLbl() {
            return distributorLbl;
        }

        public String getBranchLbl() {
            return branchLbl;
        }
    }
}
