/*
 * Handles taps on the add-camera success page, choosing the action by actionId. Id 0 toggles
 * activity.saveEnabled and swaps the check icon. Id 1, after the fast-click guard, saves the QR
 * code when saving is enabled and goes home otherwise. Id 2 posts a true result on the event bus,
 * closes the page and opens the doorbell picture route with the device id and SN. Any other id
 * navigates to the main page.
 */
package com.elvifen.module_add_device.view;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.EventBus;
import app.devicesetup.adapter.CommonHelper;

public final class SuccessPageClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddCameraSuccessActivity activity;

    public SuccessPageClickListener(AddCameraSuccessActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // The flag and the icon are changed together, so the selected icon always matches
                // saveEnabled = true.
                if (activity.saveEnabled) {
                    activity.saveEnabled = false;
                    activity.checkImage.setImageResource(R.drawable.ic_mode_select);
                } else {
                    activity.saveEnabled = true;
                    activity.checkImage.setImageResource(R.drawable.ic_mode_selected);
                }
                break;
            case 1: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                if (activity.saveEnabled) {

                    // 保存二维码
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Above API 29 the save runs with no permission check. At 29 or below, either
                    // read or write storage permission is enough. Without one, a non-cancellable
                    // dialog using DialogActionClickListener id 0 is shown and nothing is saved.
                    if (sdkInt > 29) {
                        activity.saveQrCode();
                    } else {
                        if (activity.tokenReceiver.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || activity.tokenReceiver.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            activity.saveQrCode();
                        } else {
                            CommonUtils2.showSimpleDialog(activity, activity.getString(R.string.com_need_read_write_permission), new DialogActionClickListener(activity, 0), false);

                        }
                    }

                } else {
                    activity.goBackHome();

                }
                break;
            }
            case 2: {
                // cameraInfo is read after finish, which still works because finish does not clear
                // the activity's fields.
                CommonHelper.notifyResult(true, EventBus.getInstance());
                activity.finish();
                Bundle extras = new Bundle();
                extras.putString("deviceID", activity.cameraInfo.getDeviceID());
                extras.putString("snNum", activity.cameraInfo.getSnNum());
                CommonUtils3.navigateWithBundle(extras, "/module_device/pic_door_bell/add");
                break;
            }
            default:
                int defaultValue = AddCameraSuccessActivity.DEFAULT_VALUE;
                activity.navigateToMain();
                break;
        }


    }
}
