/*
 * Forwards a click to CameraSettingActivity.onViewClicked through the project's ViewClickListener
 * base. The mode given at construction does not change the outcome: each case, the default
 * included, passes the clicked view on unchanged. The activity therefore has to tell the buttons
 * apart from the view it receives, not from the mode.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class CameraSettingClickListener3 extends ViewClickListener {
    private final int mode;
    private final CameraSettingActivity activity;

    public CameraSettingClickListener3(CameraSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        // Modes 0 to 11 and any other value all run the same call. A new mode needs its own case
        // only if it should act differently from the rest.
        switch (mode) {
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
            case 11:
                activity.onViewClicked(view);
                return;
            default:
                activity.onViewClicked(view);
                return;
        }
    }
}
