package com.dormelin.weeye.view.activity.debug;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;
import app.text2.MiscUtils;
import com.dormelin.weeye.view.activity.device.DeviceCloseCallback;

/**
 * Same two callback interfaces as the logout listener, but the string callbacks close the device
 * connection instead of touching views.
 */
public final class PlayerEventListener implements CameraPlayerListener,
        StringCallback {
    public final TestActivity activity;

    public PlayerEventListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override // com.dormelin.ppsplayer.CameraPlayerListener
    public void PPFailureError(String str) {
        // The payload is appended to the toast so the raw player response shows on screen as well
        // as in the log.
        this.activity.showToastMessage("PPFailureError: " + str);
        MiscUtils.logError("PPFailureError: ", str, this.activity.className);
    }

    @Override // com.dormelin.ppsplayer.CameraPlayerListener
    public void PPSuccessHandler(String str) {
        this.activity.showToastMessage("PPSuccessHandler: " + str);
        MiscUtils.logError("PPSuccessHandler: ", str, this.activity.className);
    }

    @Override // app.callback13.StringCallback
    public void onSuccess(String str) {
        // The string argument is ignored; success and onName both close the connection.
        this.activity.deviceController.stopConnect(new DeviceCloseCallback(this.activity.deviceController, 0));
    }

    @Override // app.callback13.StringCallback
    public void onName(String str) {
        this.activity.deviceController.stopConnect(new DeviceCloseCallback(this.activity.deviceController, 0));
    }
}
