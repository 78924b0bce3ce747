/*
 * Parses the reply listing current announcements into a success flag and a list of entries. Each
 * entry wraps one message template whose text, type and styling are kept exactly as the JSON
 * strings arrive. Callers read it top-down: getData, then each entry's getAnnouncementTemplLbl,
 * then the template getters. Any level can be null when its key is absent from the reply, so each
 * step needs a check.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Current announcements (GET v1/schedule-announcement?expand=...,announcement_templ_lbl&filter[current_activemsg]=1).
 */
public class MessageData {

    /**
     * Boxed Boolean rather than boolean, so a reply without this key leaves it null instead of
     * false.
     */
    @SerializedName("success")
    private Boolean success;
    @SerializedName("data")
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("announcement_templ_lbl")
        private AnnouncementTemplLbl announcementTemplLbl;

        public AnnouncementTemplLbl getAnnouncementTemplLbl() {
            return announcementTemplLbl;
        }
    }

    /**
     * The message and how to show it: colours as #RRGGBB text, font size as whole sp in text.
     */
    public static class AnnouncementTemplLbl {

        @SerializedName("msg_type")
        private String msgType;
        @SerializedName("msg_content")
        private String msgContent;
        @SerializedName("msg_fontcolor")
        private String msgFontcolor;
        @SerializedName("msg_fontbackgroundcolor")
        private String msgFontbackgroundcolor;
        /**
         * Kept as text, so a caller that needs a number must parse it and deal with a blank or
         * non-numeric value itself.
         */
        @SerializedName("msg_fontsize")
        private String msgFontsize;

        public String getMsgType() {
            return msgType;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgFontcolor() {
            return msgFontcolor;
        }

        public String getMsgFontbackgroundcolor() {
            return msgFontbackgroundcolor;
        }

        public String getMsgFontsize() {
            return msgFontsize;
        }
    }
}
