/*
 * Receives STB filter values by smartcard, STB, box type and embedding, or a reset.
 */
package io.buildrelease.interfaces;

public interface FilterSTBInterface {
    void filterCommands(String smartcardNo, String stbNo, String boxType, String isEmbedded);

    void resetCommands();
}
