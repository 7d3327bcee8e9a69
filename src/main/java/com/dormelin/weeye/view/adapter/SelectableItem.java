/*
 * Contract for items that report a selected flag and accept a new value for it.
 */
package com.dormelin.weeye.view.adapter;

public interface SelectableItem {
    boolean isSelected();

    void setSelected(boolean selected);
}
