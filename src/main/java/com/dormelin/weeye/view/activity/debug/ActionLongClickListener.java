/*
 * Long-press handler for debug controls that switches on the action code fixed at construction: 0
 * stops recording on the activity's player, 1 clears its running flag and drops every queued
 * callback and message on its main handler, and 2 starts a LongPressRunnable on a new thread.
 */
package com.dormelin.weeye.view.activity.debug;

import android.view.View;

import com.fenrofen.base.view.widget.LongPressRunnable;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final int action;

    public final TestActivity activity;

    public ActionLongClickListener(TestActivity activity, int i) {
        this.activity = activity;
        action = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (action) {
            case 0:
                activity.ffPlayer.stopRecord();
                return true;
            case 1:
                TestActivity target = activity;
                target.running = false;
                target.mainHandler.removeCallbacksAndMessages(null);
                return true;
            case 2:
                new Thread(new LongPressRunnable(this, 5)).start();
                return true;
            // Every branch, unknown codes included, returns true, so the press is always reported
            // as consumed.
            default:
                return true;
        }
    }
}
