/*
 * Routes clicks to HomeTimeSetActivity by the type given at construction: 0 calls onStartClick, 1
 * calls onEndClick, and any other value calls onPostSleepTime.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class HomeTimeSetClickListener extends ViewClickListener {
    public final int type;
    public final HomeTimeSetActivity activity;

    public HomeTimeSetClickListener(HomeTimeSetActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onStartClick();
                return;
            case 1:
                this.activity.onEndClick();
                return;
            // Every type other than 0 and 1 falls through to here, so an unexpected type posts the
            // sleep time rather than doing nothing.
            default:
                this.activity.onPostSleepTime();
                return;
        }
    }
}
