/*
 * Sends single clicks on the PIR settings screen to the activity's onViewClicked with the clicked
 * view.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class PirViewClickListener extends ViewClickListener {
    public final int type;
    public final PirActivity activity;

    public PirViewClickListener(PirActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View view) {
        // All five branches make the same call, so type has no effect, and the activity decides
        // what to do from the view.
        switch (type) {
            case 0: {
                activity.onViewClicked(view);
                return;
            }
            case 1: {
                activity.onViewClicked(view);
                return;
            }
            case 2: {
                activity.onViewClicked(view);
                return;
            }
            case 3: {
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
