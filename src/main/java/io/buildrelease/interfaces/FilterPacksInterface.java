/*
 * Receives pack filter values through filterCommands, or a reset through resetCommands.
 */
package io.buildrelease.interfaces;

public interface FilterPacksInterface {
    void filterCommands(String bouquetName, String boxType, String bouquetType);

    void resetCommands();
}
