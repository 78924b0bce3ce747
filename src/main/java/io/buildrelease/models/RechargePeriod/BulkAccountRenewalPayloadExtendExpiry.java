/*
 * Request body for bulk account renewal that also extends expiry by a number of days. At
 * construction it copies the accounts, remark, base-only flag and period from a
 * BulkAccountRenewalPayload.
 */
package io.buildrelease.models.RechargePeriod;

import com.google.gson.annotations.SerializedName;

import io.buildrelease.models.BulkAccountRenewalPayload;

import java.util.List;

/**
 * BulkAccountRenewalPayload plus extendeddays, for renewBulkAccounts.
 */
public class BulkAccountRenewalPayloadExtendExpiry {

    @SerializedName("extendeddays")
    private int extendeddays;
    @SerializedName("account_ids")
    private List<String> accountIds;
    @SerializedName("remark")
    private String remark;
    @SerializedName("renew_only_base")
    private int renewOnlyBase;
    @SerializedName("rperiod_id")
    private String rperiodId;

    public BulkAccountRenewalPayloadExtendExpiry(BulkAccountRenewalPayload payload) {
        this.accountIds = payload.getAccountIds();
        this.remark = payload.getRemark();
        this.renewOnlyBase = payload.getRenewOnlyBase();
        this.rperiodId = payload.getRperiodId();
    }

    /**
     * Nothing here bounds the value, so any int, including 0 or a negative count, goes into the
     * body as given.
     */
    public void setExtendeddays(int extendeddays) {
        this.extendeddays = extendeddays;
    }
}
