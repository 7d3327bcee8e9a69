/*
 * Handles a dialog button on HuntCameraSettingNewActivity with the same two behaviours as
 * HuntCameraDialogListener, and every mode first dismisses the dialog. Mode 0 opens
 * HuntVersionActivity with the activity's cameraInfo. Any other mode clears the device cache,
 * shows a success toast, posts BooleanHolderA(false) on the EventBus, broadcasts the exit_app
 * action, and finishes the activity, so both settings screens end a delete in the same way.
 */
package app.hunting.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.HuntCameraSettingNewActivity;
import com.fenrofen.device.hunting.view.HuntVersionActivity;

import app.EventBus;
import app.BooleanHolderA;

import app.util.CommonUtils;
import app.util.CommonUtils2;

public final class HuntCameraNewDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HuntCameraSettingNewActivity activity;

    public HuntCameraNewDialogListener(HuntCameraSettingNewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                int i2 = HuntCameraSettingNewActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                Bundle bundleExtras = new Bundle();
                bundleExtras.putSerializable("cameraInfo", activity.cameraInfo);
                activity.startPage(HuntVersionActivity.class, bundleExtras);
                break;
            }
            default: {
                int i3 = HuntCameraSettingNewActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                CommonUtils2.removeDeviceCache(activity.cameraInfo);
                CommonUtils2.showToastRes(R.string.toast_operation_success);
                EventBus.getInstance().post(new BooleanHolderA(false));
                Intent intent = new Intent();
                // msgId 1 travels as an int extra; because the intent names no component, it
                // reaches any receiver registered for the exit_app action.
                intent.putExtra("msgId", 1);
                intent.setAction("com.fenrofen.test.exit_app");
                activity.sendBroadcast(intent);
                activity.finish();
                break;
            }
        }
    }
}
