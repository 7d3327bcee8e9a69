package com.dormelin.weeye.view.adapter;

/**
 * Callbacks from the file grid to its host.
 */
public interface FileGridListener {
    void onSelectionChanged();

    void onDelete();

    void onSelectAll();
}
