/*
 * Maps a JSON reply of history records keyed by stbno and smartcardno values into Java objects
 * through Gson. The outer object carries a success flag, a status code and a list, and each list
 * item is a VCHistoryDataBean with one field per JSON key. Gson fills fields by reflection using
 * the @SerializedName strings, so renaming a Java field keeps the mapping but changing an
 * annotation string breaks it. No field has @Expose, so a Gson built to require that annotation
 * would leave every field at its default.
 */
package io.buildrelease.models.VCHistory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VCHistoryResponse {

    /**
     * A missing key leaves success false and status 0, because Gson does not touch primitives for
     * absent keys. A caller therefore cannot tell an absent status from a real 0.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private int status;
    /**
     * Holds one entry per record in the order of the JSON array. It stays null, not empty, when
     * the key is absent or JSON null.
     */
    @SerializedName("data")
    private List<VCHistoryDataBean> data;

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

    public List<VCHistoryDataBean> getData() {
        return data;
    }

    public void setData(List<VCHistoryDataBean> data) {
        this.data = data;
    }

    /**
     * Each entry implements Serializable so it can go through Java serialization on its own; the
     * outer response does not, so a whole response cannot. Serialization succeeds only if the
     * runtime values held in the Object-typed fields are serializable too.
     */
    public static class VCHistoryDataBean implements Serializable{
        @SerializedName("_id")
        private String id;
        @SerializedName("action")
        private String action;
        @SerializedName("action_detail")
        private String actionDetail;
        @SerializedName("model")
        private String model;
        /**
         * modelId is a primitive, so a missing or null model_id leaves 0, and a fractional number
         * makes Gson parsing fail.
         */
        @SerializedName("model_id")
        private int modelId;
        /**
         * remark is typed Object, so Gson stores whatever JSON type arrives: a String for text, a
         * Double for any number by default (5 becomes 5.0), a map for an object, or null.
         */
        @SerializedName("remark")
        private Object remark;
        @SerializedName("stbno")
        private String stbno;
        @SerializedName("smartcardno")
        private String smartcardno;
        /**
         * The old stbno and smartcardno values share that Object typing. Check them for null
         * before calling toString, since a JSON null leaves them null.
         */
        @SerializedName("old_stbno")
        private Object oldStbno;
        @SerializedName("old_smartcardno")
        private Object oldSmartcardno;
        /**
         * This status belongs to the single entry and is separate from the response-level status.
         * statusLbl carries a text label exactly as sent, with no mapping between the two done
         * here.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("status_lbl")
        private String statusLbl;
        @SerializedName("casName")
        private String casName;
        /**
         * actionDate is kept as the raw JSON string; no date parsing or format check happens in
         * this class.
         */
        @SerializedName("action_date")
        private String actionDate;
        @SerializedName("action_by")
        private String actionBy;
        /**
         * subscriberName and customerId are Object like remark, so a numeric customer id arrives
         * as a Double. For example, 1024 reads back as 1024.0 when turned into text.
         */
        @SerializedName("subscriber_name")
        private Object subscriberName;
        @SerializedName("customer_id")
        private Object customerId;
        @SerializedName("operator_name")
        private String operatorName;
        @SerializedName("operator_code")
        private String operatorCode;
        @SerializedName("stbCurrentStatus")
        private String stbCurrentStatus;
        @SerializedName("scCurrentStatus")
        private String scCurrentStatus;
        @SerializedName("stb_brand_lbl")
        private String stbBrandLbl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getActionDetail() {
            return actionDetail;
        }

        public void setActionDetail(String actionDetail) {
            this.actionDetail = actionDetail;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getStbno() {
            return stbno;
        }

        public void setStbno(String stbno) {
            this.stbno = stbno;
        }

        public String getSmartcardno() {
            return smartcardno;
        }

        public void setSmartcardno(String smartcardno) {
            this.smartcardno = smartcardno;
        }

        public Object getOldStbno() {
            return oldStbno;
        }

        public void setOldStbno(Object oldStbno) {
            this.oldStbno = oldStbno;
        }

        public Object getOldSmartcardno() {
            return oldSmartcardno;
        }

        public void setOldSmartcardno(Object oldSmartcardno) {
            this.oldSmartcardno = oldSmartcardno;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusLbl() {
            return statusLbl;
        }

        public void setStatusLbl(String statusLbl) {
            this.statusLbl = statusLbl;
        }

        public String getCasName() {
            return casName;
        }

        public void setCasName(String casName) {
            this.casName = casName;
        }

        public String getActionDate() {
            return actionDate;
        }

        public void setActionDate(String actionDate) {
            this.actionDate = actionDate;
        }

        public String getActionBy() {
            return actionBy;
        }

        public void setActionBy(String actionBy) {
            this.actionBy = actionBy;
        }

        public Object getSubscriberName() {
            return subscriberName;
        }

        public void setSubscriberName(Object subscriberName) {
            this.subscriberName = subscriberName;
        }

        public Object getCustomerId() {
            return customerId;
        }

        public void setCustomerId(Object customerId) {
            this.customerId = customerId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorCode() {
            return operatorCode;
        }

        public void setOperatorCode(String operatorCode) {
            this.operatorCode = operatorCode;
        }

        public String getStbCurrentStatus() {
            return stbCurrentStatus;
        }

        public void setStbCurrentStatus(String stbCurrentStatus) {
            this.stbCurrentStatus = stbCurrentStatus;
        }

        public String getScCurrentStatus() {
            return scCurrentStatus;
        }

        public void setScCurrentStatus(String scCurrentStatus) {
            this.scCurrentStatus = scCurrentStatus;
        }

        public String getStbBrandLbl() {
            return stbBrandLbl;
        }

        public void setStbBrandLbl(String stbBrandLbl) {
            this.stbBrandLbl = stbBrandLbl;
        }
    }
}
