/*
 * Serves CameraSettingNewActivity as both a choice-dialog listener and a value consumer. In
 * onChoice, type 0 dismisses the dialog, opens DeviceSceneActivity and reports event 1 for the
 * current camera. Any other type only dismisses and reports event 3. accept ignores its argument
 * and finishes the activity.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;

import app.cache2.EventReporter;
import app.util.function.ValueConsumer;
import app.util.ChoiceDialogListener;

public final class CameraSettingNewCallback implements ChoiceDialogListener, ValueConsumer {

    public final int type;
    public final CameraSettingNewActivity activity;

    public CameraSettingNewCallback(CameraSettingNewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String[] strings) {
        switch (this.type) {
            case 0:
                CameraSettingNewActivity activity = this.activity;
                int defaultTag = CameraSettingNewActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                Intent intent = new Intent(activity, DeviceSceneActivity.class);
                activity.startActivity(intent);
                // The device ID is read from the presenter's camera info at report time, after the
                // new screen has been started.
                EventReporter.reportEvent(1, activity.presenter.getCameraInfo().getDeviceID());
                return;
            default:
                CameraSettingNewActivity activity2 = this.activity;
                int defaultTag2 = CameraSettingNewActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                EventReporter.reportEvent(3, activity2.presenter.getCameraInfo().getDeviceID());
                return;
        }
    }

    @Override
    public void accept(Object emptyState) {
        CameraSettingNewActivity activity = this.activity;
        int defaultTag = CameraSettingNewActivity.DEFAULT_FLAG;
        activity.finish();
    }
}
