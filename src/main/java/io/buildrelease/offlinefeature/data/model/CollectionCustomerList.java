/*
 * Holds one customer entry as parsed by Gson from JSON, pairing each field with its JSON key
 * through @SerializedName. Identifiers, amounts and dates are all kept as strings and are not
 * parsed into numbers or dates. The nested outstanding object is mapped to Outstanding. The one
 * field without an annotation, user_id, takes its JSON key from the field name under Gson's
 * default naming, and callers can also set it after parsing.
 */
package io.buildrelease.offlinefeature.data.model;

import com.google.gson.annotations.SerializedName;

public class CollectionCustomerList {

    /**
     * Filled from the JSON key "id", not "account_id", so input that names the key "account_id"
     * would leave this null.
     */
    @SerializedName("id")
    private String account_id;

    @SerializedName("subscriber_id")
    private String subscriber_id;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("operator_id")
    private String operator_id;

    /**
     * Parsed as a nested JSON object into Outstanding; it stays null when the key is absent.
     */
    @SerializedName("outstanding")
    private Outstanding outstanding;

    @SerializedName("activation_date")
    private String activation_date;

    @SerializedName("deactivation_date")
    private String deactivation_date;

    @SerializedName("status_lbl")
    private String status_lbl;

    @SerializedName("balance_lbl")
    private String balance_lbl;

    /**
     * Kept as raw text, so any arithmetic on the amount must parse it first.
     */
    @SerializedName("last_bill_amount")
    private String last_bill_amount;

    /**
     * Date text is stored exactly as it arrives, with no format check.
     */
    @SerializedName("last_bill_date")
    private String last_bill_date;

    @SerializedName("last_bill_no")
    private String last_bill_no;

    @SerializedName("smartcardno")
    private String smartcardno;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("mobile_no")
    private String mobile_no;

    @SerializedName("address")
    private String address;

    @SerializedName("boxtype_lbl")
    private String boxtype_lbl;

    @SerializedName("stbno")
    private String stbno;

    private int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the value read from the JSON "id" key.
     */
    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getSubscriber_id() {
        return subscriber_id;
    }

    public void setSubscriber_id(String subscriber_id) {
        this.subscriber_id = subscriber_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    /**
     * May return null when the response carried no outstanding object.
     */
    public Outstanding getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(Outstanding outstanding) {
        this.outstanding = outstanding;
    }

    public String getActivation_date() {
        return activation_date;
    }

    public void setActivation_date(String activation_date) {
        this.activation_date = activation_date;
    }

    public String getDeactivation_date() {
        return deactivation_date;
    }

    public void setDeactivation_date(String deactivation_date) {
        this.deactivation_date = deactivation_date;
    }

    public String getStatus_lbl() {
        return status_lbl;
    }

    public void setStatus_lbl(String status_lbl) {
        this.status_lbl = status_lbl;
    }

    public String getBalance_lbl() {
        return balance_lbl;
    }

    public void setBalance_lbl(String balance_lbl) {
        this.balance_lbl = balance_lbl;
    }

    public String getLast_bill_amount() {
        return last_bill_amount;
    }

    public void setLast_bill_amount(String last_bill_amount) {
        this.last_bill_amount = last_bill_amount;
    }

    public String getLast_bill_date() {
        return last_bill_date;
    }

    public void setLast_bill_date(String last_bill_date) {
        this.last_bill_date = last_bill_date;
    }

    public String getLast_bill_no() {
        return last_bill_no;
    }

    public void setLast_bill_no(String last_bill_no) {
        this.last_bill_no = last_bill_no;
    }

    public String getSmartcardno() {
        return smartcardno;
    }

    public void setSmartcardno(String smartcardno) {
        this.smartcardno = smartcardno;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBoxtype_lbl() {
        return boxtype_lbl;
    }

    public void setBoxtype_lbl(String boxtype_lbl) {
        this.boxtype_lbl = boxtype_lbl;
    }

    /**
     * Returns the value read from the JSON "stbno" key, or null if the key was absent.
     */
    public String getStbno() {
        return stbno;
    }

    public void setStbno(String stbno) {
        this.stbno = stbno;
    }
}
