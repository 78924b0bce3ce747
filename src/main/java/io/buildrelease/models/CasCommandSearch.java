package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getCasCommandSearchKey (GET v1/latens/command/search): the months that have
 * command logs, under data.command_month.data.
 */
public class CasCommandSearch {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("command_month")
        private CommandMonth commandMonth;

        public CommandMonth getCommandMonth() {
            return commandMonth;
        }
    }

    public static class CommandMonth {

        @SerializedName("data")
        private List<Datum> data;

        public List<Datum> getData() {
            return data;
        }
    }

    /**
     * One month; name is "<Month> <year>".
     */
    public static class Datum {

        /**
         * The month key (filter[command_month]), e.g. 202012.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
