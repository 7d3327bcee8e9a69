/*
 * Forwards clicks to LeaveMessageActivity.onViewClicked along with the clicked view. Every type, 0
 * to 4 and the default, makes the same call, so only the view passed in can tell clicks apart.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class LeaveMessageClickListener extends ViewClickListener {
    public final int type;
    public final LeaveMessageActivity activity;

    public LeaveMessageClickListener(LeaveMessageActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            case 2:
                this.activity.onViewClicked(view);
                return;
            case 3:
                this.activity.onViewClicked(view);
                return;
            case 4:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
