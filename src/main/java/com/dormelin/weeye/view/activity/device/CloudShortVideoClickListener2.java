/*
 * Passes each click that its ViewClickListener base lets through to
 * CloudShortVideoActivity.onClickView with the clicked view. The action code and the activity are
 * fixed at construction, and the listener holds no other state.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import click.ViewClickListener;

/**
 * Every action code routes to onClickView, so behaviour depends on the view clicked, not the code;
 * ViewClickListener decides which clicks get through.
 */
public final class CloudShortVideoClickListener2 extends ViewClickListener {
    /**
     * Accepts any int. Codes outside 0 to 7 fall to the default branch, which has the same effect.
     */
    public final int action;
    public final CloudShortVideoActivity activity;

    public CloudShortVideoClickListener2(CloudShortVideoActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View view) {
        // Cases 0 to 7 and default forward the view identically, so a new code needs its own case
        // only if it must behave differently.
        switch (action) {
            case 0:
                activity.onClickView(view); return;
            case 1:
                activity.onClickView(view); return;
            case 2:
                activity.onClickView(view); return;
            case 3:
                activity.onClickView(view); return;
            case 4:
                activity.onClickView(view); return;
            case 5:
                activity.onClickView(view); return;
            case 6:
                activity.onClickView(view); return;
            case 7:
                activity.onClickView(view); return;
            default:
                activity.onClickView(view); return;
        }
    }
}
