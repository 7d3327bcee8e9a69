/*
 * Forwards single clicks from the settings screen's views to the activity's onViewClicked. Every
 * type value, including any outside 0 to 28, takes the same path, so the activity tells clicks
 * apart by the view it receives, not by type.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class CameraSettingViewClickListener extends ViewClickListener {
    /**
     * Set once per instance at construction; it selects a switch case but does not change what is
     * called.
     */
    public final int type;

    /**
     * The screen that receives every click. The listener holds it for its own lifetime, so a view
     * carrying this listener keeps the activity reachable.
     */
    public final CameraSettingActivity activity;

    /**
     * Callers can pass any int as type, since no value is rejected and the default case covers
     * values past 28.
     */
    public CameraSettingViewClickListener(CameraSettingActivity cameraSettingActivity, int i) {
        this.type = i;
        this.activity = cameraSettingActivity;
    }

    @Override
    public final void onSingleClick(View view) {
        // Each of the 29 numbered cases and the default make the same single call. A newly added
        // view therefore needs no change here, and its handling belongs in onViewClicked.
        switch (this.type) {
            case 0:
                this.activity.onViewClicked(view);
                break;
            case 1:
                this.activity.onViewClicked(view);
                break;
            case 2:
                this.activity.onViewClicked(view);
                break;
            case 3:
                this.activity.onViewClicked(view);
                break;
            case 4:
                this.activity.onViewClicked(view);
                break;
            case 5:
                this.activity.onViewClicked(view);
                break;
            case 6:
                this.activity.onViewClicked(view);
                break;
            case 7:
                this.activity.onViewClicked(view);
                break;
            case 8:
                this.activity.onViewClicked(view);
                break;
            case 9:
                this.activity.onViewClicked(view);
                break;
            case 10:
                this.activity.onViewClicked(view);
                break;
            case 11:
                this.activity.onViewClicked(view);
                break;
            case 12:
                this.activity.onViewClicked(view);
                break;
            case 13:
                this.activity.onViewClicked(view);
                break;
            case 14:
                this.activity.onViewClicked(view);
                break;
            case 15:
                this.activity.onViewClicked(view);
                break;
            case 16:
                this.activity.onViewClicked(view);
                break;
            case 17:
                this.activity.onViewClicked(view);
                break;
            case 18:
                this.activity.onViewClicked(view);
                break;
            case 19:
                this.activity.onViewClicked(view);
                break;
            case 20:
                this.activity.onViewClicked(view);
                break;
            case 21:
                this.activity.onViewClicked(view);
                break;
            case 22:
                this.activity.onViewClicked(view);
                break;
            case 23:
                this.activity.onViewClicked(view);
                break;
            case 24:
                this.activity.onViewClicked(view);
                break;
            case 25:
                this.activity.onViewClicked(view);
                break;
            case 26:
                this.activity.onViewClicked(view);
                break;
            case 27:
                this.activity.onViewClicked(view);
                break;
            case 28:
                this.activity.onViewClicked(view);
                break;
            default:
                this.activity.onViewClicked(view);
                break;
        }
    }
}
