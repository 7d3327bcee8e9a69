/*
 * Forwards every click to BasicFeatureActivity.onViewClicked with the clicked view, and every
 * caseIndex branch, including the default, makes that same call. The activity therefore has to
 * tell controls apart by the view it receives, not by caseIndex, and a new index needs no change
 * here unless it must behave differently.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class BasicFeatureClickListener extends ViewClickListener {
    public final int caseIndex;
    public final BasicFeatureActivity activity;

    public BasicFeatureClickListener(BasicFeatureActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any caseIndex value, in range or not, reaches onViewClicked, so this switch never
        // rejects an index.
        switch (caseIndex) {
            case 0:
                activity.onViewClicked(view);
                return;
            case 1:
                activity.onViewClicked(view);
                return;
            case 2:
                activity.onViewClicked(view);
                return;
            case 3:
                activity.onViewClicked(view);
                return;
            case 4:
                activity.onViewClicked(view);
                return;
            case 5:
                activity.onViewClicked(view);
                return;
            case 6:
                activity.onViewClicked(view);
                return;
            case 7:
                activity.onViewClicked(view);
                return;
            case 8:
                activity.onViewClicked(view);
                return;
            case 9:
                activity.onViewClicked(view);
                return;
            case 10:
                activity.onViewClicked(view);
                return;
            default:
                activity.onViewClicked(view);
        }
    }
}
