/*
 * Click listener that forwards single clicks to the preview activity's OnClickView method. Every
 * index, including values outside 0 to 8, reaches a branch that makes the same call with the
 * clicked view, so the stored index does not change what a click does.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import click.ViewClickListener;
public final class PairVideoClickListener extends ViewClickListener {

    /**
     * Fixed at construction and only used to pick a switch branch.
     */
    public final int index;

    public final PairVideoPreviewActivity activity;

    public PairVideoClickListener(PairVideoPreviewActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View view) {
        switch (index) {
            case 0:
                activity.OnClickView(view);
                return;
            case 1:
                activity.OnClickView(view);
                return;
            case 2:
                activity.OnClickView(view);
                return;
            case 3:
                activity.OnClickView(view);
                return;
            case 4:
                activity.OnClickView(view);
                return;
            case 5:
                activity.OnClickView(view);
                return;
            case 6:
                activity.OnClickView(view);
                return;
            case 7:
                activity.OnClickView(view);
                return;
            case 8:
                activity.OnClickView(view);
                return;
            default:
                activity.OnClickView(view);
        }
    }
}
