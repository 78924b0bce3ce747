/*
 * Builds a save-bouquets body from an existing SavePayload plus a target day of the month. The
 * constructor copies the account, remark, period and bouquet ids. setDayofmonth then adds the day
 * before the object is serialized.
 */
package io.buildrelease.models.RechargePeriod.AutoRenewSingle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.buildrelease.models.SavePayload;

import java.util.List;

/**
 * Body of saveBouquets (POST v1/account-bouque) that moves the expiry to a day of the month.
 */
public class SavePayloadChangeExpiry {

    @SerializedName("dayofmonth")
    @Expose
    private int dayofmonth;
    @SerializedName("rperiod_id")
    @Expose
    private String rperiodId;
    @SerializedName("account_id")
    @Expose
    private String accountId;
    @SerializedName("bouque_ids")
    @Expose
    private List<Integer> bouqueIds = null;
    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * Takes the list reference from SavePayload's getter, so both objects share one bouquet list.
     * A null savePayload throws NullPointerException.
     */
    public SavePayloadChangeExpiry(SavePayload savePayload) {
        this.accountId = savePayload.getAccountId();
        this.remark = savePayload.getRemark();
        this.rperiodId = savePayload.getRperiodId();
        this.bouqueIds = savePayload.getBouqueIds();
    }

    public void setDayofmonth(int dayofmonth) {
        this.dayofmonth = dayofmonth;
    }
}
