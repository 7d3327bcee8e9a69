/*
 * Forwards every click it receives to the owning camera settings activity's onViewClicked, passing
 * the clicked view along, whatever action code it was built with.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class CameraSettingClickListener2 extends ViewClickListener {
    /**
     * Chosen by whoever creates the listener; code 0 and every other value reach the same
     * onViewClicked call below.
     */
    public final int action;
    public final CameraSettingNewActivity cameraSettingActivity;

    public CameraSettingClickListener2(CameraSettingNewActivity activity, int actionCode) {
        super();
        action = actionCode;
        cameraSettingActivity = activity;
    }

    @Override
    public final void onViewClick(View v) {
        switch (action) {
            case 0:
                cameraSettingActivity.onViewClicked(v);
                return;
            default:
                cameraSettingActivity.onViewClicked(v);
                return;
        }
    }
}
