/*
 * Callback receiving an option index; ActionDialogClickListener sends 0 or 1.
 */
package com.dormelin.weeye.view.pop;

public interface PopupOptionListener {
    void onOptionSelected(int extra);
}
