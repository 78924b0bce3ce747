package io.buildrelease.interfaces;

import java.util.List;

/**
 * Hands back the chosen ids as Strings; the Integer form is a separate interface.
 */
public interface SelectedIdListInterface {
    void selectedIds(List<String> ids);
}
