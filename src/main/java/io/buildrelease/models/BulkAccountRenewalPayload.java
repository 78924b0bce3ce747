/*
 * Holds the body of a bulk account renewal, filled in stages through setters; Gson writes each
 * field under its snake_case key. Fields still null are left out of the JSON by Gson's default.
 * renewOnlyBase is an int, so it is always sent, as 0 if never set.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of renewBulkAccounts (POST v1/account/0/renew). It also travels to RechargePeriodActivity
 * as Gson JSON (extra "bulkaccount"), where the recharge period is added.
 */
public class BulkAccountRenewalPayload {

    @SerializedName("account_ids")
    private List<String> accountIds;
    @SerializedName("remark")
    private String remark;
    @SerializedName("renew_only_base")
    private int renewOnlyBase;
    /**
     * Stays null until set, and Gson's default drops null fields, so a body serialized before the
     * period is chosen has no rperiod_id key at all.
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

    public int getRenewOnlyBase() {
        return renewOnlyBase;
    }

    public void setRenewOnlyBase(int renewOnlyBase) {
        this.renewOnlyBase = renewOnlyBase;
    }

    public String getRperiodId() {
        return rperiodId;
    }

    public void setRperiodId(String rperiodId) {
        this.rperiodId = rperiodId;
    }
}
