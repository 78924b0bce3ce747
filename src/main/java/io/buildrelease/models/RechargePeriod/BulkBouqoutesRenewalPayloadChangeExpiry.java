/*
 * Request body for renewing chosen bouquets across several accounts on a set day of the month. The
 * constructor copies the accounts, remark, bouquet ids and period. setDayofmonth must be called,
 * or the day is sent as 0.
 */
package io.buildrelease.models.RechargePeriod;

import com.google.gson.annotations.SerializedName;

import io.buildrelease.models.BulkBouqoutesRenewalPayload;

import java.util.List;

/**
 * BulkBouqoutesRenewalPayload plus dayofmonth, for bulkBouqueRenewal.
 */
public class BulkBouqoutesRenewalPayloadChangeExpiry {

    @SerializedName("dayofmonth")
    private int dayofmonth;
    @SerializedName("account_ids")
    private List<String> accountIds;
    @SerializedName("remark")
    private String remark;
    /**
     * String ids here, unlike the Integer bouquet ids of SavePayload.
     */
    @SerializedName("bouque_ids")
    private List<String> bouqueIds;
    @SerializedName("rperiod_id")
    private String rperiodId;

    public BulkBouqoutesRenewalPayloadChangeExpiry(BulkBouqoutesRenewalPayload payload) {
        this.accountIds = payload.getAccountIds();
        this.remark = payload.getRemark();
        this.bouqueIds = payload.getBouqueIds();
        this.rperiodId = payload.getRperiodId();
    }

    public void setDayofmonth(int dayofmonth) {
        this.dayofmonth = dayofmonth;
    }
}
