/*
 * Forwards clicks on the single-video play screen to SingleVideoPlayActivity.onClickView by
 * overriding ViewClickListener's onViewClick. Every one of the 22 listed codes (0 to 21), as well
 * as the default, makes the same call, so the action value never changes the result; the clicked
 * view is what tells the activity which control was used.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import click.ViewClickListener;

public final class SingleVideoPlayClickListener extends ViewClickListener {
    /**
     * Any value, including one outside 0 to 21, leads to the same onClickView call.
     */
    public final int action;
    public final SingleVideoPlayActivity activity;

    public SingleVideoPlayClickListener(SingleVideoPlayActivity singleVideoPlayActivity, int i) {
        super();
        this.action = i;
        this.activity = singleVideoPlayActivity;
    }

    /**
     * The view is passed on unchanged, so telling controls apart is left to onClickView; a new
     * control needs handling there, not a new case here.
     */
    @Override
    public final void onViewClick(View view) {
        switch (this.action) {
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
            case 8:
                this.activity.onClickView(view);
                return;
            case 9:
                this.activity.onClickView(view);
                return;
            case 10:
                this.activity.onClickView(view);
                return;
            case 11:
                this.activity.onClickView(view);
                return;
            case 12:
                this.activity.onClickView(view);
                return;
            case 13:
                this.activity.onClickView(view);
                return;
            case 14:
                this.activity.onClickView(view);
                return;
            case 15:
                this.activity.onClickView(view);
                return;
            case 16:
                this.activity.onClickView(view);
                return;
            case 17:
                this.activity.onClickView(view);
                return;
            case 18:
                this.activity.onClickView(view);
                return;
            case 19:
                this.activity.onClickView(view);
                return;
            case 20:
                this.activity.onClickView(view);
                return;
            case 21:
                this.activity.onClickView(view);
                return;
            default:
                this.activity.onClickView(view);
                return;
        }
    }
}
