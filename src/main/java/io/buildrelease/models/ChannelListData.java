/*
 * Maps one bouquet and its channels through a three-level Gson tree. Data holds the bouquet name
 * and a list of genre groups; each Channel holds a genre and its ChannelList entries; each
 * ChannelList entry is one channel's name and logo URL. Callers walk data, then channels, then
 * channelList, and any level may be null when its key is missing.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the bouquet channel list (GET v1/bouque/{id}?fields=id,name&expand=channels):
 * the channels grouped by genre.
 */
public class ChannelListData {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("name")
        private String name;
        @SerializedName("channels")
        private List<Channel> channels;

        public String getName() {
            return name;
        }

        public List<Channel> getChannels() {
            return channels;
        }
    }

    /**
     * One genre and its channels.
     */
    public static class Channel {

        @SerializedName("genre_id")
        private String genreId;
        @SerializedName("genre_name")
        private String genreName;
        @SerializedName("channel_list")
        private List<ChannelList> channelList;

        public String getGenreId() {
            return genreId;
        }

        public String getGenreName() {
            return genreName;
        }

        public List<ChannelList> getChannelList() {
            return channelList;
        }
    }

    /**
     * One channel.
     */
    public static class ChannelList {

        @SerializedName("name")
        private String name;
        /**
         * The logo URL stays a raw string; nothing here checks or loads it.
         */
        @SerializedName("logo_url")
        private String logoUrl;

        public String getName() {
            return name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
