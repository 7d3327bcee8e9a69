/*
 * Forwards view clicks to a RegularlyPatrolActivity through the ViewClickListener base. Every mode
 * calls the activity's onViewClicked with the clicked view, so the activity decides what the click
 * does.
 */
package com.dormelin.weeye.view.activity.setting;

import click.ViewClickListener;
import android.view.View;

public final class RegularlyPatrolClickListener extends ViewClickListener {
    public final int mode;
    public final RegularlyPatrolActivity activity;

    public RegularlyPatrolClickListener(RegularlyPatrolActivity regularlyPatrolActivity, int i) {
        mode = i;
        this.activity = regularlyPatrolActivity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (mode) {
            case 0:
                activity.onViewClicked(view);
                return;
            case 1:
                activity.onViewClicked(view);
                return;
            default:
                activity.onViewClicked(view);
                return;
        }
    }
}
