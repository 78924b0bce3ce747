/*
 * Reads the payment mode list into id/name rows.
 */
package io.buildrelease.models.LCOList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payment modes of v1/list/paymentMode?fields=id,name.
 */
public class PaymentModesResponse {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Same int type as the payment_mode field of AddCreditRequestBody; an absent id leaves 0.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
