package io.buildrelease.interfaces;

/**
 * Receives sub-location, location, lco, distributor and regional operator filters, or a reset.
 */
public interface SearchSubLocationInterface {
    void filterCommands(String subLocation, String location, String lco, String distributor, String regionalOperator);

    void reset();
}
