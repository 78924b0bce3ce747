/*
 * Request body for bulk account renewal that also sets a day of the month. The constructor takes
 * the accounts, remark, base-only flag and period from a BulkAccountRenewalPayload. setDayofmonth
 * then adds the day.
 */
package io.buildrelease.models.RechargePeriod;

import com.google.gson.annotations.SerializedName;

import io.buildrelease.models.BulkAccountRenewalPayload;

import java.util.List;

/**
 * BulkAccountRenewalPayload plus dayofmonth, for renewBulkAccounts.
 */
public class BulkAccountRenewalPayloadChangeExpiry {

    /**
     * Stays 0 until setDayofmonth runs, and as a primitive it is written as 0 rather than left
     * out.
     */
    @SerializedName("dayofmonth")
    private int dayofmonth;
    @SerializedName("account_ids")
    private List<String> accountIds;
    @SerializedName("remark")
    private String remark;
    @SerializedName("renew_only_base")
    private int renewOnlyBase;
    @SerializedName("rperiod_id")
    private String rperiodId;

    public BulkAccountRenewalPayloadChangeExpiry(BulkAccountRenewalPayload payload) {
        this.accountIds = payload.getAccountIds();
        this.remark = payload.getRemark();
        this.renewOnlyBase = payload.getRenewOnlyBase();
        this.rperiodId = payload.getRperiodId();
    }

    public void setDayofmonth(int dayofmonth) {
        this.dayofmonth = dayofmonth;
    }
}
