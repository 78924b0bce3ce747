/*
 * Maps a Gson-parsed JSON reply for dashboard report details: a success flag, a status code and a
 * list of DataBean rows, each of which may hold one nested PaymentDetailsBean. Each field is bound
 * to its JSON key through @SerializedName, so Java names can change but the annotation strings
 * must match the JSON keys exactly. Amounts come in mixed types, some doubles and most strings, so
 * code using them must know which form each field takes before doing arithmetic. Nothing here does
 * more than store and return values.
 */
package io.buildrelease.models.dashboardReports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DashboardReportsDetailsResponse {

    /**
     * Both default to false and 0 when absent, as Gson leaves primitives untouched for missing
     * keys.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private int status;
    /**
     * data is null rather than empty when the key is missing; each element maps one row of the
     * array in order.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable so a row can go through Java serialization. This needs
     * paymentDetails to be serializable too, which PaymentDetailsBean meets by implementing it as
     * well. The runtime value in drOperatorId (a Double, String or null for scalar JSON) must also
     * be serializable.
     */
    public static class DataBean implements Serializable{

        @SerializedName("id")
        private int id;
        @SerializedName("cr_operator_id")
        private int crOperatorId;
        /**
         * drOperatorId is Object, so a numeric value arrives as a Double, e.g. 12 reads as 12.0.
         * JSON null stays null here, unlike crOperatorId, whose int type turns null into 0.
         */
        @SerializedName("dr_operator_id")
        private Object drOperatorId;
        @SerializedName("transaction_id")
        private String transactionId;
        /**
         * Most money values, this one included, are kept as strings exactly as sent, so arithmetic
         * needs parsing first. Double.parseDouble throws on a null or non-numeric value.
         */
        @SerializedName("last_balance")
        private String lastBalance;
        @SerializedName("total_amount")
        private double totalAmount;
        @SerializedName("credit_price")
        private String creditPrice;
        @SerializedName("debit_price")
        private String debitPrice;
        /**
         * creditAmount is a double while debitAmount is a String, so the two cannot be combined
         * without converting debitAmount first. For example, 100.0 minus "40" needs
         * Double.parseDouble("40") = 40.0 to give 60.0.
         */
        @SerializedName("credit_amount")
        private double creditAmount;
        @SerializedName("debit_amount")
        private String debitAmount;
        @SerializedName("credit_tax")
        private String creditTax;
        @SerializedName("debit_tax")
        private String debitTax;
        @SerializedName("credit_tds")
        private String creditTds;
        @SerializedName("debit_tds")
        private String debitTds;
        @SerializedName("amount")
        private String amount;
        @SerializedName("total_cr_dr_amount")
        private String totalCrDrAmount;
        @SerializedName("tax")
        private String tax;
        @SerializedName("tds")
        private String tds;
        @SerializedName("mrp")
        private String mrp;
        /**
         * type is a plain int with no constants defined here; a missing key yields 0, which cannot
         * be told apart from a real 0.
         */
        @SerializedName("type")
        private int type;
        /**
         * The field reads the key spelled reciept_no; the annotation string must match the JSON
         * key as sent or the value stays null.
         */
        @SerializedName("reciept_no")
        private String recieptNo;
        /**
         * Parsed from a nested JSON object into PaymentDetailsBean. It is null when the key is
         * missing or JSON null, so callers must check it before reading its fields.
         */
        @SerializedName("payment_details")
        private PaymentDetailsBean paymentDetails;
        @SerializedName("remark")
        private String remark;
        /**
         * Timestamps stay raw strings; no parsing or time zone handling happens here.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("updated_at")
        private String updatedAt;
        /**
         * createdBy and updatedBy are ints, so a null or missing value reads as 0.
         */
        @SerializedName("created_by")
        private int createdBy;
        @SerializedName("updated_by")
        private int updatedBy;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCrOperatorId() {
            return crOperatorId;
        }

        public void setCrOperatorId(int crOperatorId) {
            this.crOperatorId = crOperatorId;
        }

        public Object getDrOperatorId() {
            return drOperatorId;
        }

        public void setDrOperatorId(Object drOperatorId) {
            this.drOperatorId = drOperatorId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getLastBalance() {
            return lastBalance;
        }

        public void setLastBalance(String lastBalance) {
            this.lastBalance = lastBalance;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getCreditPrice() {
            return creditPrice;
        }

        public void setCreditPrice(String creditPrice) {
            this.creditPrice = creditPrice;
        }

        public String getDebitPrice() {
            return debitPrice;
        }

        public void setDebitPrice(String debitPrice) {
            this.debitPrice = debitPrice;
        }

        public double getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(double creditAmount) {
            this.creditAmount = creditAmount;
        }

        public String getDebitAmount() {
            return debitAmount;
        }

        public void setDebitAmount(String debitAmount) {
            this.debitAmount = debitAmount;
        }

        public String getCreditTax() {
            return creditTax;
        }

        public void setCreditTax(String creditTax) {
            this.creditTax = creditTax;
        }

        public String getDebitTax() {
            return debitTax;
        }

        public void setDebitTax(String debitTax) {
            this.debitTax = debitTax;
        }

        public String getCreditTds() {
            return creditTds;
        }

        public void setCreditTds(String creditTds) {
            this.creditTds = creditTds;
        }

        public String getDebitTds() {
            return debitTds;
        }

        public void setDebitTds(String debitTds) {
            this.debitTds = debitTds;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTotalCrDrAmount() {
            return totalCrDrAmount;
        }

        public void setTotalCrDrAmount(String totalCrDrAmount) {
            this.totalCrDrAmount = totalCrDrAmount;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getTds() {
            return tds;
        }

        public void setTds(String tds) {
            this.tds = tds;
        }

        public String getMrp() {
            return mrp;
        }

        public void setMrp(String mrp) {
            this.mrp = mrp;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRecieptNo() {
            return recieptNo;
        }

        public void setRecieptNo(String recieptNo) {
            this.recieptNo = recieptNo;
        }

        public PaymentDetailsBean getPaymentDetails() {
            return paymentDetails;
        }

        public void setPaymentDetails(PaymentDetailsBean paymentDetails) {
            this.paymentDetails = paymentDetails;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public int getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(int createdBy) {
            this.createdBy = createdBy;
        }

        public int getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            this.updatedBy = updatedBy;
        }


        /**
         * Implements Serializable so that serializing a DataBean with non-null paymentDetails does
         * not throw NotSerializableException. All its own fields are String, double or int.
         */
        public static class PaymentDetailsBean implements Serializable{

            @SerializedName("stbno")
            private String stbno;
            @SerializedName("smartcardno")
            private String smartcardno;
            @SerializedName("activation_date")
            private String activationDate;
            @SerializedName("expiry")
            private String expiry;
            @SerializedName("remark")
            private String remark;
            @SerializedName("customer_id")
            private String customerId;
            @SerializedName("refund_date")
            private String refundDate;
            /**
             * refundAmount and refundMrpTax are strings while refundMrp and refundTax are doubles.
             * Sums across them need the strings parsed first, e.g. "118" and 100.0 only combine
             * after Double.parseDouble("118").
             */
            @SerializedName("refund_amount")
            private String refundAmount;
            @SerializedName("refund_mrp")
            private double refundMrp;
            @SerializedName("refund_tax")
            private double refundTax;
            @SerializedName("refund_mrp_tax")
            private String refundMrpTax;
            /**
             * refundTds is an int, so Gson accepts 5 but fails on 5.5 with a JsonSyntaxException
             * that aborts parsing of the whole response. A missing key gives 0.
             */
            @SerializedName("refund_tds")
            private int refundTds;
            @SerializedName("bouque_name")
            private String bouqueName;

            /**
             * The accessors below follow a different order from the field list; each still reads
             * or writes only its own field.
             */
            public String getStbno() {
                return stbno;
            }

            public void setStbno(String stbno) {
                this.stbno = stbno;
            }

            public String getExpiry() {
                return expiry;
            }

            public void setExpiry(String expiry) {
                this.expiry = expiry;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public double getRefundMrp() {
                return refundMrp;
            }

            public void setRefundMrp(double refundMrp) {
                this.refundMrp = refundMrp;
            }

            public double getRefundTax() {
                return refundTax;
            }

            public void setRefundTax(double refundTax) {
                this.refundTax = refundTax;
            }

            public int getRefundTds() {
                return refundTds;
            }

            public void setRefundTds(int refundTds) {
                this.refundTds = refundTds;
            }

            public String getBouqueName() {
                return bouqueName;
            }

            public void setBouqueName(String bouqueName) {
                this.bouqueName = bouqueName;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getRefundDate() {
                return refundDate;
            }

            public void setRefundDate(String refundDate) {
                this.refundDate = refundDate;
            }

            public String getSmartcardno() {
                return smartcardno;
            }

            public void setSmartcardno(String smartcardno) {
                this.smartcardno = smartcardno;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public String getRefundMrpTax() {
                return refundMrpTax;
            }

            public void setRefundMrpTax(String refundMrpTax) {
                this.refundMrpTax = refundMrpTax;
            }

            public String getActivationDate() {
                return activationDate;
            }

            public void setActivationDate(String activationDate) {
                this.activationDate = activationDate;
            }
        }
    }
}
