/*
 * Opens a follow-up screen for the camera given at construction, passing it as "cameraInfo" in a
 * Bundle. Mode 0 opens ValviViaSoundActivity, and any other mode opens ValviViaPlanListActivity or
 * ValviViaTimeActivity. Both ignore a click that CommonUtils3.isFastClick reports as too quick.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.CameraInfoUtils;

import android.os.Bundle;
import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanListActivity;

import app.util.CommonUtils3;

public final class ValviViaSettingClickListener implements View.OnClickListener {
    
    public final int mode;
    public final ValviViaSettingActivity activity;
    public final CameraInfo info;
    
    public ValviViaSettingClickListener(ValviViaSettingActivity activity, CameraInfo info, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.info = info;
    }
    
    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            onClickInternal(view);
        } else {
            onClickFinal(view);
        }
    }
    
    private void onClickInternal(View view) {
        if (!CommonUtils3.isFastClick()) {
            // The bundle holding cameraInfo is passed to the opened screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", this.info);
            activity.startActivityWithBundle(ValviViaSoundActivity.class, bundle);
        }
    }
    
    private void onClickFinal(View view) {
        if (!CommonUtils3.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", this.info);
            // Cameras with the UVD feature go to the plan list only while the activity's
            // pendingUpdate is true, otherwise the click does nothing; cameras without it go to
            // the time screen.
            if (CameraInfoUtils.hasUvdFeature(this.info)) {
                if (activity.pendingUpdate) {
                    activity.startActivityWithBundle(ValviViaPlanListActivity.class, bundle);
                }
            } else {
                activity.startActivityWithBundle(ValviViaTimeActivity.class, bundle);
            }
        }
    }
}
