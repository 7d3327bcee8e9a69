/*
 * Forwards clicks on LightSettingActivity views to its onViewClicked method. All five branches of
 * the type switch make the same call, so the type has no effect and the clicked view alone decides
 * the action.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class LightSettingClickListener extends ViewClickListener {

    /**
     * Stored per listener, but every value, including those outside 0 to 3, leads to the same
     * call.
     */
    public final int type;
    public final LightSettingActivity activity;

    public LightSettingClickListener(LightSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        LightSettingActivity lightSettingActivity;
        switch (this.type) {
            case 0:
                lightSettingActivity = this.activity;
                lightSettingActivity.onViewClicked(view);
                return;
            case 1:
                lightSettingActivity = this.activity;
                lightSettingActivity.onViewClicked(view);
                return;
            case 2:
                lightSettingActivity = this.activity;
                lightSettingActivity.onViewClicked(view);
                return;
            case 3:
                lightSettingActivity = this.activity;
                lightSettingActivity.onViewClicked(view);
                return;
            default:
                lightSettingActivity = this.activity;
                lightSettingActivity.onViewClicked(view);
                return;
        }
    }
}
