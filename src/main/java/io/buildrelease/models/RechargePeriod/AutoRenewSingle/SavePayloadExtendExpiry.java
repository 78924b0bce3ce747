/*
 * Builds a Gson-serializable body from an existing SavePayload by copying its account, remark,
 * period and bouque id values. The day count is not copied and has to be set separately. Each
 * field carries @Expose, so it is still written when Gson is built to skip fields without that
 * annotation.
 */
package io.buildrelease.models.RechargePeriod.AutoRenewSingle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.buildrelease.models.SavePayload;

import java.util.List;

public class SavePayloadExtendExpiry {

    @SerializedName("extendeddays")
    @Expose
    private int extendeddays;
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
     * A null savePayload throws NullPointerException at the first getter call. bouqueIds receives
     * whatever reference getBouqueIds returns. extendeddays is left at 0 until setExtendeddays
     * runs.
     */
    public SavePayloadExtendExpiry(SavePayload savePayload) {
        this.accountId = savePayload.getAccountId();
        this.remark = savePayload.getRemark();
        this.rperiodId = savePayload.getRperiodId();
        this.bouqueIds = savePayload.getBouqueIds();
    }

    public int getExtendeddays() {
        return extendeddays;
    }

    public void setExtendeddays(int extendeddays) {
        this.extendeddays = extendeddays;
    }

    public String getRperiodId() {
        return rperiodId;
    }

    public void setRperiodId(String rperiodId) {
        this.rperiodId = rperiodId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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
