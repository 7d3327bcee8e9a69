/*
 * Edit-mode hooks for list screens. Every method has an empty default, so an implementer overrides
 * only what it supports, and checkExistUnread answers false unless it is overridden.
 */
package com.dormelin.weeye.view.fragment;

import com.dormelin.weeye.view.EditableCallback;
import com.dormelin.weeye.view.OnSelectListener;

public interface IListEdit {
    default void delete() {
    }

    default void read(){

    }

    default void setEditableCallback(EditableCallback callback) {
    }

    default void setSelectListener(OnSelectListener selectListener) {
    }

    default void selectOrUnselectAll(boolean isAll, boolean isCurrentPage) {
    }

    default boolean checkExistUnread() {
        return false;
    }

    default void showHideEditUI(boolean shouldShow) {
    }
}
