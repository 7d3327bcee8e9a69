package com.dormelin.weeye.view.activity.device;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that forwards touch events to MultiVideoActivity.handleTalkTouch(MotionEvent).
 */
public final class MultiVideoTouchListener implements View.OnTouchListener {

    public final int index;
    public final MultiVideoActivity activity;

    public MultiVideoTouchListener(MultiVideoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Every index takes the same path; returning false leaves the event unconsumed so the view's
     * own touch handling still runs after handleTalkTouch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The index only picks a branch here, and all branches behave the same.
        switch (index) {
            case 0:
                activity.handleTalkTouch(event);
                return false;
            case 1:
                activity.handleTalkTouch(event);
                return false;
            default:
                activity.handleTalkTouch(event);
                return false;
        }
    }
}
