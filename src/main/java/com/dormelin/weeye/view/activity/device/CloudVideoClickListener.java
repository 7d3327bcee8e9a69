/*
 * Handles a click on the cloud short video screen. It first refreshes the preview state. For
 * request code 20 it then chooses, from the screen's pendingState, between subscribing to device
 * status, showing a live view notice, or opening playback. Any other request code opens playback
 * directly.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import app.callback11.DeviceManager;
import app.device.DeviceState;
import app.util.DialogUtils;

public final class CloudVideoClickListener implements View.OnClickListener {
    public final CloudShortVideoActivity activity;
    public final int requestCode;

    public CloudVideoClickListener(CloudShortVideoActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        activity.cloudModel.refreshPreviewState();

        if (requestCode == 20) {
            // A pendingState of -1 starts loading and a status subscription, 1 shows the live view
            // dialog, and any other value opens playback.
            if (activity.pendingState == -1) {
                activity.setLoadingVisible(true);
                // Fills the shared DeviceManager camera info only when it is empty, using the
                // DeviceState item whose serial matches this screen's camera. The loop does not
                // stop at a match, so the last match wins, and with no match the field stays null.
                if (DeviceManager.getInstance().cameraInfo == null) {
                    for (CameraInfo cameraInfo : (List<CameraInfo>) DeviceState.INSTANCE.items) {
                        if (cameraInfo.getSnNum().equals(activity.cloudModel.cameraInfo.getSnNum())) {
                            DeviceManager.getInstance().cameraInfo = cameraInfo;
                        }
                    }
                }
                // The subscription is made after the lookup, so DeviceManager already holds the
                // matching camera info when one was found.
                DeviceManager.getInstance().subscribeStatus(new CloudShortVideoCallbacks(activity, 2));
            } else if (activity.pendingState == 1) {
                DialogUtils.showCommonDialog(activity, activity.getString(R.string.alert_tips),
                        activity.getString(R.string.device_enable_live_view), null, null, null, null, false);
            } else {
                CloudShortVideoActivity.openPlayback(activity);
            }
        } else {
            CloudShortVideoActivity.openPlayback(activity);
        }
    }
}
