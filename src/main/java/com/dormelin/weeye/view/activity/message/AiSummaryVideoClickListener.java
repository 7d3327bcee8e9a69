/*
 * Forwards every click to AiSummaryVideoActivity.onClickView with the clicked view. Each case,
 * including default, makes the same call, so the stored kind does not change what happens.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import click.ViewClickListener;
public final class AiSummaryVideoClickListener extends ViewClickListener {
    public final int kind;
    public final AiSummaryVideoActivity activity;

    public AiSummaryVideoClickListener(AiSummaryVideoActivity aiSummaryVideoActivity,
                     int i) {
        this.kind = i;
        this.activity = aiSummaryVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any kind value, even one outside 0–7, ends in the same onClickView call.
        switch (this.kind) {
            case 0:
                this.activity.onClickView(view);
                return;
            case 1:
                this.activity.onClickView(view);
                return;
            case 2:
                this.activity.onClickView(view);
                return;
            case 3:
                this.activity.onClickView(view);
                return;
            case 4:
                this.activity.onClickView(view);
                return;
            case 5:
                this.activity.onClickView(view);
                return;
            case 6:
                this.activity.onClickView(view);
                return;
            case 7:
                this.activity.onClickView(view);
                return;
            default:
                this.activity.onClickView(view);
        }
    }
}
