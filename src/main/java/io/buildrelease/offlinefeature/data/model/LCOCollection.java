/*
 * Room entity for the collection table, with one row per stored collection. Its account_id,
 * payment_mode, amount, bankname, instrument_no, instrument_date and remark match
 * CollectionPayload.MetaDatum's keys. It also keeps customerName, customerID, mobile and
 * paymentModeName, which MetaDatum has no slot for. With no @ColumnInfo, each field name is its
 * column name, so renaming a field changes the table schema.
 */
package io.buildrelease.offlinefeature.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "collection")
public class LCOCollection {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int collection_id;
    private int account_id;
    private int payment_mode;
    /**
     * Kept as a String, as MetaDatum.setAmount takes one, so the value copies across unchanged
     * without number formatting.
     */
    private String amount;
    private String bankname;
    private String instrument_no;
    private String instrument_date;
    private String remark;
    private String customerName;
    private String customerID;
    private String mobile;
    /**
     * This stores the mode's label next to the int payment_mode, in the same row.
     */
    private String paymentModeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(int payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getInstrument_no() {
        return instrument_no;
    }

    public void setInstrument_no(String instrument_no) {
        this.instrument_no = instrument_no;
    }

    public String getInstrument_date() {
        return instrument_date;
    }

    public void setInstrument_date(String instrument_date) {
        this.instrument_date = instrument_date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public void setPaymentModeName(String paymentModeName) {
        this.paymentModeName = paymentModeName;
    }
}
