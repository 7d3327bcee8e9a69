/*
 * Dismisses the held popup window on click; both type branches do the same, so the type does not
 * change what happens.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Click listener that dismisses the given popup window.
 */
public final class PopupDismissClickListener implements View.OnClickListener {
    public final int type;
    public final PopupWindow popupWindow;

    /**
     * The popup is fixed at construction, so each listener serves one popup window.
     */
    public PopupDismissClickListener(PopupWindow popupWindow, int type) {
        this.type = type;
        this.popupWindow = popupWindow;
    }

    @Override public final void onClick(View v) {
        switch (type) {
            case 0: popupWindow.dismiss();

                    return;
            default: popupWindow.dismiss();

                    return;
        }
    }
}
