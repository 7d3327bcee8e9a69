/*
 * Forwards clicks that ViewClickListener passes to onSingleClick on to
 * PirDoubleActivity.onViewClicked.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;
public final class PirDoubleClickListener extends ViewClickListener {
    /**
     * Every value, including 0 and 1, ends in the same onViewClicked call.
     */
    public final int mode;
    public final PirDoubleActivity activity;

    public PirDoubleClickListener(PirDoubleActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View v) {
        switch (mode) {
            case 0: {
                activity.onViewClicked(v);
                break;
            }
            case 1: {
                activity.onViewClicked(v);
                break;
            }
            default: {
                activity.onViewClicked(v);
                break;
            }
        }
    }
}
