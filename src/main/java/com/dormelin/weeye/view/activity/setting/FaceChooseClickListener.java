/*
 * Forwards every click to the chooser activity's onViewClicked. Both switch branches make the same
 * call, so kind does not change the behavior.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class FaceChooseClickListener extends ViewClickListener {
    /**
     * Selects a branch, but each branch passes the clicked view to the same handler.
     */
    public final int kind;
    public final FaceAddChooseActivity activity;

    public FaceChooseClickListener(FaceAddChooseActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (kind) {
            case 0:
                activity.onViewClicked(view);
                return;
            default:
                activity.onViewClicked(view);
        }
    }
}
