/*
 * Forwards single clicks to LockUserDetailActivity.onClick. Every mode value, including values
 * outside 0 to 4, makes the same call, so the activity must tell clicks apart by the View it
 * receives.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class LockUserDetailClickListener extends ViewClickListener {
    public final LockUserDetailActivity activity;
    /**
     * Stored per instance, but all six switch branches make the identical call.
     */
    public final int mode;

    public LockUserDetailClickListener(LockUserDetailActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View view) {
        LockUserDetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.onClick(view);
                return;
            case 1:
                activity.onClick(view);
                return;
            case 2:
                activity.onClick(view);
                return;
            case 3:
                activity.onClick(view);
                return;
            case 4:
                activity.onClick(view);
                return;
            default:
                activity.onClick(view);
                return;
        }
    }
}
