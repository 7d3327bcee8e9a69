/*
 * Handles clicks on HuntingPlayActivity controls, with the mode fixed at construction picking the
 * action: open camera settings, step back, toggle the tool panel, or return to the main screen.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.HuntCameraSettingActivity;
import com.dormelin.weeye.view.fragment.BaseHuntPlayToolFragment;

import app.util.CommonUtils3;

public final class DeviceClickListener implements View.OnClickListener {
    public final int mode;
    public final HuntingPlayActivity activity;

    public DeviceClickListener(HuntingPlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity.deviceController.cameraInfo);
                bundle.putString("needDefault", "no");
                // The settings screen gets the camera info and needDefault set to no; its result
                // comes back to the activity with request code 8.
                activity.startActivityForResultWithBundle(HuntCameraSettingActivity.class, bundle, 8);
                break;
            case 1:
                // When orientation is 2 the press only asks for portrait (1 is
                // SCREEN_ORIENTATION_PORTRAIT), so the activity is finished only from the other
                // state.
                if (activity.orientation == 2) {
                    activity.setRequestedOrientation(1);
                } else {
                    activity.finish();
                }
                break;
            case 2:
                BaseHuntPlayToolFragment fragment = (BaseHuntPlayToolFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_tools_l);
                // No fragment may be attached to fl_tools_l yet; the cast of null passes and the
                // call is skipped.
                if (fragment != null) {
                    fragment.dealToolsView();
                }
                break;
            case 3:
                CommonUtils3.navigate("/app/main/activity");
                activity.finish();
                break;
            default:
                CommonUtils3.navigate("/app/main/activity");
                activity.finish();
                break;
        }
    }
}
