/*
 * Gson parses the audit response into DataBean entries. Each entry has a name, a remark, a
 * Metadata giving its creator and creation time, and a list of NDataBean changes. Only NDataBean
 * implements Parcelable. Its writeToParcel and CREATOR must write and read the key, then the
 * value, in the same order; otherwise the fields come back swapped.
 */
package io.buildrelease.models.VCHistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Audit entries of getVCHistoryList (GET v1/{model}/{id}/audit?fields=id,name,_metadata,model,_remark&expand=nData).
 */
public class VCHistoryListResponse {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("name")
        private String name;
        /**
         * The JSON key keeps its leading underscore, so the annotation is what links it to this
         * field.
         */
        @SerializedName("_remark")
        private String remark;
        @SerializedName("_metadata")
        private Metadata metadata;
        /**
         * Gson leaves this null when an entry has no nData key, so callers need a null check
         * before iterating.
         */
        @SerializedName("nData")
        private List<NDataBean> nData;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public List<NDataBean> getNData() {
            return nData;
        }

        public static class Metadata {

            @SerializedName("createdby")
            private String createdby;
            @SerializedName("created_on")
            private String createdOn;

            public String getCreatedby() {
                return createdby;
            }

            public String getCreatedOn() {
                return createdOn;
            }
        }

        /**
         * One changed field. Parcelable, as the rows go to VCHistoryDataFragment in a Bundle; the
         * value is whatever JSON the server sent (text, number, object, list).
         */
        public static class NDataBean implements Parcelable {

            @SerializedName("key")
            private String key;
            @SerializedName("new")
            private Object newX;

            public String getKey() {
                return key;
            }

            public Object getNewX() {
                return newX;
            }

            @Override
            public int describeContents() {
                // Nothing written holds file descriptors, so 0 is returned.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(key);
                // writeValue tags the value with its type so readValue can rebuild it. It only
                // handles types Parcel knows, such as String, Double, Map and List, and throws for
                // any other type.
                dest.writeValue(newX);
            }

            public static final Creator<NDataBean> CREATOR = new Creator<NDataBean>() {
                @Override
                public NDataBean createFromParcel(Parcel in) {
                    NDataBean bean = new NDataBean();
                    bean.key = in.readString();
                    // The class loader lets readValue rebuild values whose classes belong to the
                    // app.
                    bean.newX = in.readValue(NDataBean.class.getClassLoader());
                    return bean;
                }

                @Override
                public NDataBean[] newArray(int size) {
                    return new NDataBean[size];
                }
            };
        }
    }
}
