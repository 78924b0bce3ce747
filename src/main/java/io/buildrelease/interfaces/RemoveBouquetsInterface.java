/*
 * Passes the ids chosen for removal together as one subsTranIds string.
 */
package io.buildrelease.interfaces;

public interface RemoveBouquetsInterface {
    void remove(String subsTranIds);
}
