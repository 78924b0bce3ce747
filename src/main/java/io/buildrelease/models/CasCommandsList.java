package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the CAS command list (GET v1/{code}/list/commands).
 */
public class CasCommandsList {

    @SerializedName("data")
    private List<CommandsData> data;

    public List<CommandsData> getData() {
        return data;
    }

    public static class CommandsData {

        /**
         * The command type as the log filter takes it, so it is text.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
