/*
 * Forwards each click to RelayManageActivity.onViewClicked. The type passed at construction
 * selects a branch, but branches 0, 1 and default all make the same call, so the activity tells
 * clicks apart only by the view it receives.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class RelayManageClickListener extends ViewClickListener {
    public final RelayManageActivity activity;
    public final int type;

    public RelayManageClickListener(RelayManageActivity relayManageActivity, int i) {
        this.type = i;
        this.activity = relayManageActivity;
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
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
