/*
 * Handles two buttons of CameraSettingNewActivity, chosen by mode. Mode 0 opens
 * ReceiveAlarmPushActivity with the presenter's camera info in its extras. Any other mode asks the
 * user to confirm a reset, but only when the activity's connectionState allows it; otherwise it
 * shows a wait toast.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

public final class CameraSettingNewClickListener implements View.OnClickListener {
    private final int mode;
    private final CameraSettingNewActivity activity;

    public CameraSettingNewClickListener(CameraSettingNewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int flag = CameraSettingNewActivity.DEFAULT_FLAG;
                CameraSettingNewActivity activity = this.activity;

                Intent intent = new Intent(activity, ReceiveAlarmPushActivity.class);
                Bundle bundle = new Bundle();
                // putSerializable needs the camera info object to be Serializable. The value is
                // stored under the "cameraInfo" key, and the receiving screen has to read it under
                // that same key.
                bundle.putSerializable("cameraInfo", activity.presenter.getCameraInfo());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            default: {
                CameraSettingNewActivity activity2 = this.activity;
                int status = activity2.connectionState;

                // The states 0, 2 and -1 all give the same wait toast. Every other state, for
                // example 1, goes on to the reset dialog.
                if (status == 0) {
                    activity2.showToast(activity2.getString(R.string.toast_wait));
                } else if (status == 2 || status == -1) {
                    activity2.showToast(activity2.getString(R.string.toast_wait));
                } else {
                    // In this dialog, OK is wired to cloudListener and Cancel to dialogListener,
                    // so the confirmed action lives in the activity's cloudListener.
                    CommonUtils2.createMessageDialog(
                            activity2,
                            activity2.getString(R.string.alert_tips),
                            activity2.getString(R.string.com_alert_reset),
                            activity2.getString(R.string.com_ok),
                            activity2.cloudListener,
                            activity2.getString(R.string.com_cancel),
                            activity2.dialogListener,
                            true
                    );
                }
                return;
            }
        }
    }
}
