package io.buildrelease.interfaces;

import java.util.List;

/**
 * Hands back the ids chosen for renewal as a list of strings.
 */
public interface SelectedRenewalInterface {
    void selected(List<String> ids);
}
