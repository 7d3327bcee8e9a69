/*
 * Single no-argument callback, handed by BottomPopup to its button's click listener.
 */
package com.dormelin.weeye.view.pop;

public interface ApnSaveCallback {
    void onSave();
}
