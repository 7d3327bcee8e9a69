/*
 * Forwards debounced clicks to a LockAlarmActivity: mode 0 calls onIntervalClicked and every other
 * mode calls onSaveClicked. The debouncing base class drops clicks that arrive too soon after one
 * already handled.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LockAlarmClickListener extends DebouncingOnClickListener {

    public final LockAlarmActivity activity;

    public final int mode;

    public LockAlarmClickListener(LockAlarmActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        switch (mode) {
            case 0:
                activity.onIntervalClicked();
                return;
            default:
                activity.onSaveClicked();
                return;
        }
    }
}
