/*
 * Holds the decoded form of a JSON response that lists subscription records, filled and written by
 * Gson through reflection, with each field's @SerializedName naming the JSON key it maps to. The
 * outer object carries a success flag, a status code and a list of Datum records, one per entry in
 * the response's "data" array. Datum keeps its values as raw strings or untyped objects, so any
 * parsing of amounts, day counts or dates falls to the caller. RefundAble is a separate pair of
 * numeric amounts mapped in the same style.
 */
package io.buildrelease.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentlyExpiredData {

    /**
     * Boxed Boolean rather than boolean, so a response without a "success" key leaves this null
     * instead of false; unboxing it directly in a condition would then throw NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Like success, this stays null when the key is absent, so check for null or use equals before
     * comparing it with a number.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Gson reads the element type Datum from this field's generic signature and builds one Datum
     * per array entry; an empty JSON array gives an empty list, while a missing or null "data" key
     * leaves the field null.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Setters only assign; Gson writes fields directly and never calls them, so logic added here
     * would not run during deserialization.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Two primitive doubles mapped from "amt" and "tax"; a key missing from the JSON leaves its
     * value at 0.0, so an absent amount cannot be told apart from a zero one.
     */
    public static class RefundAble {

        @SerializedName("amt")
        @Expose
        private double amt;
        @SerializedName("tax")
        @Expose
        private double tax;

        public double getAmt() {
            return amt;
        }

        public void setAmt(double amt) {
            this.amt = amt;
        }

        public double getTax() {
            return tax;
        }

        public void setTax(double tax) {
            this.tax = tax;
        }

    }

    /**
     * One record of the "data" array; being a static nested class, Gson can construct it without
     * an enclosing RecentlyExpiredData instance.
     */
    public static class Datum {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("subscriber_id")
        @Expose
        private String subscriberId;
        @SerializedName("operator_lbl")
        @Expose
        private String operatorLbl;
        @SerializedName("operator_code_lbl")
        @Expose
        private String operatorCodeLbl;
        /**
         * Declared as Object, so Gson fills it with whatever JSON shape arrives: a String for
         * text, a Double for any number, a Boolean, a List or a map for arrays and objects, or
         * null. Check the runtime type before casting.
         */
        @SerializedName("lcid_lbl")
        @Expose
        private Object lcidLbl;
        @SerializedName("customer_id")
        @Expose
        private String customerId;
        @SerializedName("cas_lbl")
        @Expose
        private String casLbl;
        @SerializedName("brand_lbl")
        @Expose
        private String brandLbl;
        @SerializedName("boxtype_lbl")
        @Expose
        private String boxtypeLbl;
        /**
         * Kept as a String; Gson's String adapter also accepts a JSON number and stores its text,
         * so 120.5 in the response becomes "120.5" and must be parsed by the caller, for example
         * with new BigDecimal.
         */
        @SerializedName("estimated_renew_amount")
        @Expose
        private String estimatedRenewAmount;
        @SerializedName("estimated_renew_mrp")
        @Expose
        private String estimatedRenewMrp;
        /**
         * Untyped like lcidLbl, so a value here may arrive as text, a number or null, and nothing
         * converts it to a date.
         */
        @SerializedName("rsd_start_date_lbl")
        @Expose
        private Object rsdStartDateLbl;
        @SerializedName("customer_name")
        @Expose
        private String customerName;
        /**
         * Contact and device identifiers are held as strings, so text values such as "0123" keep
         * their leading zeros, which a numeric field would drop.
         */
        @SerializedName("mobile_no")
        @Expose
        private String mobileNo;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("smartcardno")
        @Expose
        private String smartcardno;
        @SerializedName("stbno")
        @Expose
        private String stbno;
        @SerializedName("bouque_lbl")
        @Expose
        private String bouqueLbl;
        @SerializedName("bouque_code")
        @Expose
        private String bouqueCode;
        /**
         * The only field with a getter but no setter, so it is set only by deserialization or
         * reflection.
         */
        @SerializedName("bouque_ids")
        @Expose
        private List<String> bouqueIds;
        @SerializedName("status_lbl")
        @Expose
        private String statusLbl;
        /**
         * The date fields below are plain strings in whatever format the server sends; nothing
         * here parses or validates them, so ordering or comparing them needs explicit parsing.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("last_activation_date")
        @Expose
        private String lastActivationDate;
        @SerializedName("activation_date")
        @Expose
        private String activationDate;
        /**
         * A day count held as a String; a response value of 3 or "3" both end up as "3", and
         * Integer.parseInt is needed for arithmetic, throwing NumberFormatException on empty or
         * non-numeric text.
         */
        @SerializedName("days_left")
        @Expose
        private String daysLeft;
        @SerializedName("deactivation_date")
        @Expose
        private String deactivationDate;
        @SerializedName("created_by_lbl")
        @Expose
        private String createdByLbl;
        @SerializedName("distributor_lbl")
        @Expose
        private String distributorLbl;
        @SerializedName("distributor_code_lbl")
        @Expose
        private String distributorCodeLbl;
        @SerializedName("branch_lbl")
        @Expose
        private String branchLbl;
        @SerializedName("branch_code_lbl")
        @Expose
        private String branchCodeLbl;
        @SerializedName("state_lbl")
        @Expose
        private String stateLbl;
        @SerializedName("city_lbl")
        @Expose
        private String cityLbl;
        @SerializedName("district_lbl")
        @Expose
        private String districtLbl;

        /**
         * Returns the stored list directly, not a copy; it is null when the response omits
         * "bouque_ids".
         */
        public List<String> getBouqueIds() {
            return bouqueIds;
        }

        public String getId() {
            return id;
        }

        /**
         * No validation or trimming happens in any setter of this class; values are stored exactly
         * as given.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getSubscriberId() {
            return subscriberId;
        }

        public void setSubscriberId(String subscriberId) {
            this.subscriberId = subscriberId;
        }

        public String getOperatorLbl() {
            return operatorLbl;
        }

        public void setOperatorLbl(String operatorLbl) {
            this.operatorLbl = operatorLbl;
        }

        public String getOperatorCodeLbl() {
            return operatorCodeLbl;
        }

        public void setOperatorCodeLbl(String operatorCodeLbl) {
            this.operatorCodeLbl = operatorCodeLbl;
        }

        /**
         * Returns the raw deserialized value, whose runtime type depends on the JSON received, as
         * described at the field.
         */
        public Object getLcidLbl() {
            return lcidLbl;
        }

        public void setLcidLbl(Object lcidLbl) {
            this.lcidLbl = lcidLbl;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCasLbl() {
            return casLbl;
        }

        public void setCasLbl(String casLbl) {
            this.casLbl = casLbl;
        }

        public String getBrandLbl() {
            return brandLbl;
        }

        public void setBrandLbl(String brandLbl) {
            this.brandLbl = brandLbl;
        }

        public String getBoxtypeLbl() {
            return boxtypeLbl;
        }

        public void setBoxtypeLbl(String boxtypeLbl) {
            this.boxtypeLbl = boxtypeLbl;
        }

        public String getEstimatedRenewAmount() {
            return estimatedRenewAmount;
        }

        public void setEstimatedRenewAmount(String estimatedRenewAmount) {
            this.estimatedRenewAmount = estimatedRenewAmount;
        }

        public String getEstimatedRenewMrp() {
            return estimatedRenewMrp;
        }

        public void setEstimatedRenewMrp(String estimatedRenewMrp) {
            this.estimatedRenewMrp = estimatedRenewMrp;
        }

        /**
         * Same as getLcidLbl: the caller must inspect the runtime type, and null is possible.
         */
        public Object getRsdStartDateLbl() {
            return rsdStartDateLbl;
        }

        public void setRsdStartDateLbl(Object rsdStartDateLbl) {
            this.rsdStartDateLbl = rsdStartDateLbl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSmartcardno() {
            return smartcardno;
        }

        public void setSmartcardno(String smartcardno) {
            this.smartcardno = smartcardno;
        }

        public String getStbno() {
            return stbno;
        }

        public void setStbno(String stbno) {
            this.stbno = stbno;
        }

        public String getBouqueLbl() {
            return bouqueLbl;
        }

        public void setBouqueLbl(String bouqueLbl) {
            this.bouqueLbl = bouqueLbl;
        }

        public String getBouqueCode() {
            return bouqueCode;
        }

        public void setBouqueCode(String bouqueCode) {
            this.bouqueCode = bouqueCode;
        }

        public String getStatusLbl() {
            return statusLbl;
        }

        public void setStatusLbl(String statusLbl) {
            this.statusLbl = statusLbl;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getLastActivationDate() {
            return lastActivationDate;
        }

        public void setLastActivationDate(String lastActivationDate) {
            this.lastActivationDate = lastActivationDate;
        }

        public String getActivationDate() {
            return activationDate;
        }

        public void setActivationDate(String activationDate) {
            this.activationDate = activationDate;
        }

        public String getDaysLeft() {
            return daysLeft;
        }

        public void setDaysLeft(String daysLeft) {
            this.daysLeft = daysLeft;
        }

        public String getDeactivationDate() {
            return deactivationDate;
        }

        public void setDeactivationDate(String deactivationDate) {
            this.deactivationDate = deactivationDate;
        }

        public String getCreatedByLbl() {
            return createdByLbl;
        }

        public void setCreatedByLbl(String createdByLbl) {
            this.createdByLbl = createdByLbl;
        }

        public String getDistributorLbl() {
            return distributorLbl;
        }

        public void setDistributorLbl(String distributorLbl) {
            this.distributorLbl = distributorLbl;
        }

        public String getDistributorCodeLbl() {
            return distributorCodeLbl;
        }

        public void setDistributorCodeLbl(String distributorCodeLbl) {
            this.distributorCodeLbl = distributorCodeLbl;
        }

        public String getBranchLbl() {
            return branchLbl;
        }

        public void setBranchLbl(String branchLbl) {
            this.branchLbl = branchLbl;
        }

        public String getBranchCodeLbl() {
            return branchCodeLbl;
        }

        public void setBranchCodeLbl(String branchCodeLbl) {
            this.branchCodeLbl = branchCodeLbl;
        }

        /**
         * State, city and district labels are display text taken as sent; a missing key leaves
         * each of them null.
         */
        public String getStateLbl() {
            return stateLbl;
        }

        public void setStateLbl(String stateLbl) {
            this.stateLbl = stateLbl;
        }

        public String getCityLbl() {
            return cityLbl;
        }

        public void setCityLbl(String cityLbl) {
            this.cityLbl = cityLbl;
        }

        public String getDistrictLbl() {
            return districtLbl;
        }

        public void setDistrictLbl(String districtLbl) {
            this.districtLbl = districtLbl;
        }

    }

}
