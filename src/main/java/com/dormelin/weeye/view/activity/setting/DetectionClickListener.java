/*
 * Routes clicks on the detection settings page by action code, and drops any click for which
 * CommonUtils3.isFastClick() reports true. Code 0 opens HumanDetectionActivity. Code 1 opens
 * IgnorePacketAreaActivity with the camera info from the view model. Codes 2 and 3 show the mode
 * dialog, and code 4 and any other code show the level dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.util.CommonUtils3;

public final class DetectionClickListener implements View.OnClickListener {
    public final int action;
    public final DetectionSettingActivity detectionActivity;

    public DetectionClickListener(DetectionSettingActivity activity, int actionCode) {
        action = actionCode;
        detectionActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        DetectionSettingActivity activity = detectionActivity;
        switch (action) {
            case 1:
                // The fast-click check is made once inside the branch, so each real click consults
                // it exactly once, whichever code it carries.
                if (!CommonUtils3.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", activity.viewModel.getCameraInfo());
                    activity.startActivityWithBundle(IgnorePacketAreaActivity.class, bundle);
                }
                break;
            case 2:
                if (!CommonUtils3.isFastClick()) {
                    activity.showModeDialog();
                }
                break;
            case 3:
                if (!CommonUtils3.isFastClick()) {
                    activity.showModeDialog();
                }
                break;
            case 4:
                if (!CommonUtils3.isFastClick()) {
                    activity.showLevelDialog();
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    activity.showLevelDialog();
                }
                break;
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    // Unlike code 1, this page is opened with a plain Intent and no camera info.
                    activity.startActivity(new Intent(activity, HumanDetectionActivity.class));
                }
                break;
        }
    }
}
