/*
 * Gson reads the subscriber response into one Data held under the data key. Data carries name,
 * contact and address text, two int codes, a nested BillingAddress and a list of proof entries.
 * Most fields have both a getter and a setter, but id can only be read and Data's own pincode can
 * only be set.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getSubDetails (GET v1/subscriber/{id}).
 */
public class SubscriberUpdateModalResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The subscriber as read from and sent back to v1/subscriber/{id}, so the keys are the wire keys both ways.
     */
    public static class Data {

        /**
         * There is no setter, so the id taken from the response is kept whatever else is edited.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("formno")
        private String formno;
        @SerializedName("fname")
        private String fname;
        @SerializedName("mname")
        private String mname;
        @SerializedName("lname")
        private String lname;
        /**
         * Kept as raw text; no date format is parsed or checked here.
         */
        @SerializedName("dob")
        private String dob;
        @SerializedName("mobile_no")
        private String mobileNo;
        @SerializedName("phone_no")
        private String phoneNo;
        @SerializedName("email")
        private String email;
        @SerializedName("flatno")
        private String flatno;
        @SerializedName("floor")
        private String floor;
        @SerializedName("wing")
        private String wing;
        @SerializedName("installation_address")
        private String installationAddress;
        /**
         * Data has no getter for this pincode. BillingAddress has its own pincode under the same
         * key, so the two values are separate and setting one does not change the other.
         */
        @SerializedName("pincode")
        private String pincode;
        /**
         * gender and customerType are int codes. A missing key leaves 0, which can't be told apart
         * from a real 0 code.
         */
        @SerializedName("gender")
        private int gender;
        @SerializedName("customer_type")
        private int customerType;
        /**
         * There is no setter, so edits go through the object getBillingAddress returns. When the
         * response lacks billing_address, that object is null and the address can't be edited
         * through it.
         */
        @SerializedName("billing_address")
        private BillingAddress billingAddress;
        /**
         * Typed with CreateCustomerPaylod.UploadProof, so a change to that class changes how this
         * key is both read and written.
         */
        @SerializedName("upload_proof")
        private List<CreateCustomerPaylod.UploadProof> uploadProof;

        public String getId() {
            return id;
        }

        public String getFormno() {
            return formno;
        }

        public void setFormno(String formno) {
            this.formno = formno;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public String getLname() {
            return lname;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFlatno() {
            return flatno;
        }

        public void setFlatno(String flatno) {
            this.flatno = flatno;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getWing() {
            return wing;
        }

        public void setWing(String wing) {
            this.wing = wing;
        }

        public String getInstallationAddress() {
            return installationAddress;
        }

        public void setInstallationAddress(String installationAddress) {
            this.installationAddress = installationAddress;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getCustomerType() {
            return customerType;
        }

        public void setCustomerType(int customerType) {
            this.customerType = customerType;
        }

        public BillingAddress getBillingAddress() {
            return billingAddress;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes what this
         * object holds.
         */
        public List<CreateCustomerPaylod.UploadProof> getUploadProof() {
            return uploadProof;
        }

        public void setUploadProof(List<CreateCustomerPaylod.UploadProof> uploadProof) {
            this.uploadProof = uploadProof;
        }
    }

    /**
     * Unlike Data's pincode, both fields here can be read and set.
     */
    public static class BillingAddress {

        @SerializedName("addr")
        private String addr;
        @SerializedName("pincode")
        private String pincode;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }
    }
}
