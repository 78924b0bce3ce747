package io.buildrelease.interfaces;

import java.util.List;

/**
 * Hands back the chosen ids as Integers, unlike the String list variant.
 */
public interface SelectedIdIntegerListInterface {
    void selectedIds(List<Integer> ids);
}
