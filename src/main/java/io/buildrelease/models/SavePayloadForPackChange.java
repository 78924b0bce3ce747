/*
 * Carries a pack change request: a new bouque id, a remark, an rperiod id and the account ids it
 * applies to. With no @SerializedName annotations, Gson would use the field names exactly as
 * written as the JSON keys.
 */
package io.buildrelease.models;

import java.util.List;

public class SavePayloadForPackChange {
    /**
     * Primitive int, so an id that is never set goes out as 0 rather than being left out.
     */
    private int new_bouque_id;
    private String remark;
    private int rperiod_id;
    private List<Integer> account_ids;

    public int getNew_bouque_id() {
        return new_bouque_id;
    }

    public void setNew_bouque_id(int new_bouque_id) {
        this.new_bouque_id = new_bouque_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRperiod_id() {
        return rperiod_id;
    }

    public void setRperiod_id(int rperiod_id) {
        this.rperiod_id = rperiod_id;
    }

    public List<Integer> getAccount_ids() {
        return account_ids;
    }

    /**
     * Keeps the given list reference, so changes made to that list after this call show up in the
     * payload.
     */
    public void setAccount_ids(List<Integer> account_ids) {
        this.account_ids = account_ids;
    }
}
