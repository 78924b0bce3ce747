/*
 * Request body for renewing chosen bouquets across several accounts while extending their expiry.
 * It copies the accounts, remark, bouquet ids and period from the source payload. setExtendeddays
 * supplies the number of days.
 */
package io.buildrelease.models.RechargePeriod;

import com.google.gson.annotations.SerializedName;

import io.buildrelease.models.BulkBouqoutesRenewalPayload;

import java.util.List;

/**
 * BulkBouqoutesRenewalPayload plus extendeddays, for bulkBouqueRenewal.
 */
public class BulkBouqoutesRenewalPayloadExtendedExpiry {

    /**
     * Stays 0 when setExtendeddays is never called, and Gson still writes that 0 under
     * extendeddays.
     */
    @SerializedName("extendeddays")
    private int extendeddays;
    @SerializedName("account_ids")
    private List<String> accountIds;
    @SerializedName("remark")
    private String remark;
    @SerializedName("bouque_ids")
    private List<String> bouqueIds;
    @SerializedName("rperiod_id")
    private String rperiodId;

    public BulkBouqoutesRenewalPayloadExtendedExpiry(BulkBouqoutesRenewalPayload payload) {
        this.accountIds = payload.getAccountIds();
        this.remark = payload.getRemark();
        this.bouqueIds = payload.getBouqueIds();
        this.rperiodId = payload.getRperiodId();
    }

    public void setExtendeddays(int extendeddays) {
        this.extendeddays = extendeddays;
    }
}
