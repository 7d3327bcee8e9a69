package com.dormelin.weeye.view.adapter;

/**
 * Callbacks from the file grid to its host. A long press on a file enters edit mode; the hosts
 * name that enterEditMode (ScreenShotsActivity) or onEdit (HuntNewPhotoActivity) and override one.
 */
public interface FileGridListener {
    default void enterEditMode() {
        onEdit();
    }

    default void onEdit() {
        enterEditMode();
    }

    void onDelete();

    void onSelectAll();
}
