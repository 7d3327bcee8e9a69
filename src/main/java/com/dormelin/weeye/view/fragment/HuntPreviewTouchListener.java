/*
 * Touch listener that, in every mode, passes the event to onVoiceTouchClick and returns its
 * result. A true result consumes the touch, so the view's own click and long-click handling
 * depends on that method.
 */
package com.dormelin.weeye.view.fragment;

import android.view.MotionEvent;
import android.view.View;

public final class HuntPreviewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final HuntPreviewToolFragment fragment;

    public HuntPreviewTouchListener(HuntPreviewToolFragment huntPreviewToolFragment, int i) {
        this.mode = i;
        this.fragment = huntPreviewToolFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                return this.fragment.onVoiceTouchClick(view, motionEvent);
            default:
                return this.fragment.onVoiceTouchClick(view, motionEvent);
        }
    }
}
