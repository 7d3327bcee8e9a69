/*
 * Sends single clicks on the lock voice screen to the activity's onViewClicked with the clicked
 * view.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class LockVoiceClickListener extends ViewClickListener {
    public final int type;
    public final LockVoiceActivity activity;

    public LockVoiceClickListener(LockVoiceActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View view) {
        // Both branches make the same call, so type does not change the behaviour, and the
        // activity tells the clicks apart by the view.
        switch (type) {
            case 0: {
                activity.onViewClicked(view);
                return;
            }
            default: {
                activity.onViewClicked(view);
                return;
            }
        }
    }
}
