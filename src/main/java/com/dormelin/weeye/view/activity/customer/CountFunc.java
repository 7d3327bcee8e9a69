package com.dormelin.weeye.view.activity.customer;

import android.view.View;

/**
 * Keeps the newest message in view when the message list gets shorter (the keyboard or the
 * extension panel opening): the jump to the last record is posted after the new layout.
 */
public final class CountFunc implements View.OnLayoutChangeListener {
    public final CustomerServiceActivity activity;

    public CountFunc(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom && activity.adapter.records.size() > 0) {
            v.post(activity::scrollToLatestNoAnim);
        }
    }
}
