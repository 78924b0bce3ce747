package io.buildrelease.interfaces;

/**
 * Receives CAS log search values; the command status arrives as an int.
 */
public interface SearchCasLogInterface {
    void filterCommands(String smartcardNo, String stbNo, String commandType, int commandStatus);
}
