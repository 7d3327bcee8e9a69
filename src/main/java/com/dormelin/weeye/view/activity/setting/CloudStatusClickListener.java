/*
 * Forwards a click on CloudStatusActivity views to its onViewClicked method. The type only selects
 * a branch, and all four branches make the same call, so the clicked view alone decides what
 * happens.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class CloudStatusClickListener extends ViewClickListener {

    /**
     * Stored per listener, but no value changes the call made.
     */
    public final int type;
    public final CloudStatusActivity activity;

    public CloudStatusClickListener(CloudStatusActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        CloudStatusActivity cloudStatusActivity;
        switch (this.type) {
            case 0:
                cloudStatusActivity = this.activity;
                cloudStatusActivity.onViewClicked(view);
                return;
            case 1:
                cloudStatusActivity = this.activity;
                cloudStatusActivity.onViewClicked(view);
                return;
            case 2:
                cloudStatusActivity = this.activity;
                cloudStatusActivity.onViewClicked(view);
                return;
            default:
                cloudStatusActivity = this.activity;
                cloudStatusActivity.onViewClicked(view);
                return;
        }
    }
}
