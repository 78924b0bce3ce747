/*
 * Receives a scheme name and box type filter, or a reset.
 */
package io.buildrelease.interfaces;

public interface FilterSchemeInterface {
    void filterCommands(String schemeName, String boxType);

    void resetCommands();
}
