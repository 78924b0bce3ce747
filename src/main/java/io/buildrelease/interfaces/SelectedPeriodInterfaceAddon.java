package io.buildrelease.interfaces;

/**
 * Hands back one chosen period id as text.
 */
public interface SelectedPeriodInterfaceAddon {
    void selectedID(String id);
}
