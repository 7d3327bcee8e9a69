/*
 * Handles clicks on the detection alarm page, picking the work by action code. Codes 1 and 2 open
 * a bottom time picker preset to the food shortage detection start or stop time. Code 3 opens one
 * preset to the no-eat wait time. Codes 0, 4 and all others open a follow-up page with the camera
 * info, started for result with request code 1000. Picker choices go to a
 * DetectionAlarmTimeListener tagged 0, 1 or 2 for the start, stop and wait-time pickers. Device
 * values come from the DeviceManager singleton's deviceParams and are read at click time, so the
 * pickers show what is currently loaded.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.fenrofen.sdk.bean.FoodShortageDetectionData;

import app.callback11.DeviceManager;
import app.util.CommonUtils;
import app.util.DialogUtils;

public final class DetectionAlarmClickListener2 implements View.OnClickListener {
    public final int action;
    public final DetectionAlarmActivity alarmActivity;

    public DetectionAlarmClickListener2(DetectionAlarmActivity activity, int actionCode) {
        action = actionCode;
        alarmActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        DetectionAlarmActivity activity = alarmActivity;
        switch (action) {
            case 1:
                DetectionAlarmActivity activity1 = activity;
                FoodShortageDetectionData data = DeviceManager.getInstance().deviceParams.getFoodShortageDetection();
                // If no food shortage detection data has been loaded, the click does nothing and
                // no picker opens.
                if (data != null) {
                    DialogUtils.showBottomDialog(activity1, 1, 1,
                            CommonUtils.parseTimeMillis(data.getStart_time(), "HH:mm"),
                            new DetectionAlarmTimeListener(activity1, 0));
                }
                break;
            case 2:
                DetectionAlarmActivity alarmActivity = activity;
                FoodShortageDetectionData data2 = DeviceManager.getInstance().deviceParams.getFoodShortageDetection();
                // Same guard as the start-time case: missing data leaves the click without effect.
                if (data2 != null) {
                    DialogUtils.showBottomDialog(alarmActivity, 1, 1,
                            CommonUtils.parseTimeMillis(data2.getStop_time(), "HH:mm"),
                            new DetectionAlarmTimeListener(alarmActivity, 1));
                }
                break;
            case 3:
                DetectionAlarmActivity activity3 = activity;
                // The wait time is turned into text and parsed with the pattern "HH", so the
                // picker treats it as an hour value; it does not check for null detection data the
                // way codes 1 and 2 do.
                DialogUtils.showBottomDialog(activity3, 1, 2,
                        CommonUtils.parseTimeMillis(String.valueOf(DeviceManager.getInstance().deviceParams
                                .getNoEatWaitTime()), "HH"),
                        new DetectionAlarmTimeListener(activity3, 2));
                break;
            case 4:
                DetectionAlarmActivity activity4 = activity;
                // Codes 4 and default open the same page and differ only in
                // intelligentDetectionType, 0 here and 1 there; both send intelligentDetectionNum
                // 2.
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity4.presenter.getCameraInfo());
                bundle.putInt("intelligentDetectionType", 0);
                bundle.putInt("intelligentDetectionNum", 2);
                activity4.startActivityForResultWithBundle(IntelligentDetectionActivity.class, bundle, 1000);
                break;
            // Catches every code other than 0 to 4; its place before case 0 does not change which
            // branch a value reaches.
            default:
                DetectionAlarmActivity activity5 = activity;
                Bundle bundle5 = new Bundle();
                bundle5.putSerializable("cameraInfo", activity5.presenter.getCameraInfo());
                bundle5.putInt("intelligentDetectionType", 1);
                bundle5.putInt("intelligentDetectionNum", 2);
                activity5.startActivityForResultWithBundle(IntelligentDetectionActivity.class, bundle5, 1000);
                break;
            case 0:
                DetectionAlarmActivity activity6 = activity;
                Bundle bundle0 = new Bundle();
                bundle0.putSerializable("cameraInfo", activity6.presenter.getCameraInfo());
                // Code 0 passes only the camera info, to ReceiveAlarmPushActivity, with the same
                // request code 1000 as the other pages.
                activity6.startActivityForResultWithBundle(ReceiveAlarmPushActivity.class, bundle0, 1000);
                break;
        }
    }
}
