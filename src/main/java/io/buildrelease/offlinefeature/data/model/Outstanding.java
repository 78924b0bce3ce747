/*
 * Plain, unannotated holder of an int amount and a remark. It is not a Room table, and unlike the
 * String amounts elsewhere its amount holds no fraction.
 */
package io.buildrelease.offlinefeature.data.model;

public class Outstanding {
    private int amount;
    private String remark;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
