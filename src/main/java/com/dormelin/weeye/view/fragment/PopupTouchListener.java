/*
 * Decides whether touches on the home device fragment's views are consumed, reading the fragment's
 * state at each touch instead of caching it.
 */
package com.dormelin.weeye.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final int type;
    public final HomeDeviceFragment homeFragment;

    public PopupTouchListener(HomeDeviceFragment fragment, int type) {
        this.type = type;
        this.homeFragment = fragment;
    }

    // Consumes the touch while isAllMode is set (type 0) or while the popup window is showing
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.type) {
            case 0:
                return this.homeFragment.isAllMode;
            default: {
                PopupWindow popupWindow = this.homeFragment.popupWindow;
                // Before any popup window is created, touches are passed on.
                return popupWindow != null && popupWindow.isShowing();
            }
        }
    }
}
