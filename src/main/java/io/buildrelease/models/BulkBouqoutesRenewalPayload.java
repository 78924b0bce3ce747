/*
 * Holds the body for renewing chosen bouquets on many accounts at once, with account and bouquet
 * ids kept as String lists. Setters fill it across screens, and Gson writes each field under its
 * snake_case key, leaving out any that are still null.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of bulkBouqueRenewal (PUT v1/account-bouque/0). It also travels to RechargePeriodActivity
 * as Gson JSON (extra "bulkbouquets"), where the recharge period is added.
 */
public class BulkBouqoutesRenewalPayload {

    @SerializedName("account_ids")
    private List<String> accountIds;
    @SerializedName("remark")
    private String remark;
    @SerializedName("bouque_ids")
    private List<String> bouqueIds;
    /**
     * Unset until the recharge period is chosen, so serializing before then sends the body without
     * rperiod_id.
     */
    @SerializedName("rperiod_id")
    private String rperiodId;

    public List<String> getAccountIds() {
        return accountIds;
    }

    public void setAccountIds(List<String> accountIds) {
        this.accountIds = accountIds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getBouqueIds() {
        return bouqueIds;
    }

    public void setBouqueIds(List<String> bouqueIds) {
        this.bouqueIds = bouqueIds;
    }

    public String getRperiodId() {
        return rperiodId;
    }

    public void setRperiodId(String rperiodId) {
        this.rperiodId = rperiodId;
    }
}
