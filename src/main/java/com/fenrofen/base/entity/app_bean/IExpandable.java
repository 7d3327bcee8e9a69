/*
 * Contract for an item with a level, child items of type T and an expanded state that can be
 * switched on or off.
 */
package com.fenrofen.base.entity.app_bean;

import java.util.List;

public interface IExpandable<T> {
    int getLevel();

    List<T> getSubItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
