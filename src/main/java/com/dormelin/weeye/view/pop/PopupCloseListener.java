package com.dormelin.weeye.view.pop;

/**
 * Told when a popup over the live view closes.
 */
public interface PopupCloseListener {
    void onClose();
}
