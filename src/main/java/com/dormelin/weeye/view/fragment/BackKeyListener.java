/*
 * Turns a back key press on the watched view into a call to the fragment's onBackKeyPressed.
 */
package com.dormelin.weeye.view.fragment;

import android.view.KeyEvent;
import android.view.View;

/**
 * Dispatches hardware back key presses to
 * {@link BaseBackFragment#onBackKeyPressed()}.
 */
public final class BackKeyListener implements View.OnKeyListener {

    public final BaseBackFragment fragment;

    public BackKeyListener(BaseBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event counts, so one press fires once; true consumes it, while other keys
        // return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.onBackKeyPressed();
            return true;
        }
        return false;
    }
}
