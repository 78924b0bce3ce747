/*
 * Request body for saving bouquets to an account. It has getters so that the change-expiry and
 * extend-expiry bodies can copy its values. The getters return the stored references, so a list
 * set here is the same list those copies hold.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of saveBouquets (POST v1/account-bouque); also copied into SavePayloadExtendExpiry / SavePayloadChangeExpiry.
 */
public class SavePayload {

    @SerializedName("account_id")
    private String accountId;
    @SerializedName("rperiod_id")
    private String rperiodId;
    /**
     * Integer ids, so bouquet ids held as strings elsewhere must be parsed before setBouqueIds.
     */
    @SerializedName("bouque_ids")
    private List<Integer> bouqueIds;
    @SerializedName("remark")
    private String remark;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getRperiodId() {
        return rperiodId;
    }

    public void setRperiodId(String rperiodId) {
        this.rperiodId = rperiodId;
    }

    public List<Integer> getBouqueIds() {
        return bouqueIds;
    }

    public void setBouqueIds(List<Integer> bouqueIds) {
        this.bouqueIds = bouqueIds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
