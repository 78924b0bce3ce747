package io.buildrelease.interfaces;

import java.util.List;

/**
 * Hands back the ids of the chosen add-ons as a list of strings.
 */
public interface SelectedAddonInterface {
    void selected(List<String> ids);
}
