/*
 * Each Datum is one pairing, with its STB and smartcard numbers plus CAS, brand, box and embed
 * labels as text. Gson fills the fields, and callers only read them. A key absent from a row
 * leaves its field null.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the STB pick list (GET v1/pairing-allotment/list?fields=isLocked,id,stbno,smartcardno&expand=...).
 * A tapped row goes back to ReplaceSTBActivity as Gson JSON.
 */
public class AddSTBListModal {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * The pairing id, sent as ReplaceStbPayload's pairing id.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("stbno")
        private String stbno;
        @SerializedName("smartcardno")
        private String smartcardno;
        @SerializedName("cas_lbl")
        private String casLbl;
        /**
         * brand_id is text here, not a number, so comparing it with an int id needs parsing.
         */
        @SerializedName("brand_id")
        private String brandId;
        @SerializedName("brand_lbl")
        private String brandLbl;
        @SerializedName("boxtype_lbl")
        private String boxtypeLbl;
        /**
         * The key is spelled is_embeded_lbl, and the annotation must keep that spelling for the
         * value to be read.
         */
        @SerializedName("is_embeded_lbl")
        private String isEmbededLbl;

        /**
         * A primitive int, so a missing id reads as 0.
         */
        public int getId() {
            return id;
        }

        public String getStbno() {
            return stbno;
        }

        public String getSmartcardno() {
            return smartcardno;
        }

        public String getCasLbl() {
            return casLbl;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandLbl() {
            return brandLbl;
        }

        public String getBoxtypeLbl() {
            return boxtypeLbl;
        }

        public String getIsEmbededLbl() {
            return isEmbededLbl;
        }
    }
}
