/*
 * Drives the APN matching screen from messages on its handler. Message 1001 sends the APN at
 * currentIndex, and 1002 marks a timeout and moves currentIndex on. Message 1003 is a one-second
 * tick that lowers countdownSeconds, updates the progress bar and minutes:seconds text, and
 * reschedules itself until zero. Every message is ignored once the activity is finishing or
 * destroyed, and all paths return false.
 */
package com.elvifen.module_add_device.view;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.GetApnInfoBean;

import app.util.ToastLogUploader;

import app.device.Logger2;

import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;

public final class ApnMatchHandler implements Handler.Callback {


    public final ApnMatchActivity activity;

    public ApnMatchHandler(ApnMatchActivity apnMatchActivity) {
        this.activity = apnMatchActivity;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        ApnMatchActivity apnMatchActivity = this.activity;
        // A closing screen gets no view updates. A pending 1003 tick also stops here, since only
        // the tick branch queues the next one.
        if (apnMatchActivity.isFinishingOrDestroyed()) {
            return false;
        }
        int i = message.what;
        if (i != 1001) {
            if (i == 1002) {
                Logger2.logWarn(apnMatchActivity.className, "APN match timed out for index: " + apnMatchActivity.currentIndex + ". Trying next APN.");
                // Advancing the index before tryNextApn lets that call work on the following
                // entry.
                apnMatchActivity.currentIndex = apnMatchActivity.currentIndex + 1;
                apnMatchActivity.tryNextApn();
                return false;
            } else if (i != 1003) {
                return false;
            } else {
                apnMatchActivity.countdownSeconds--;
                // Progress is the elapsed share of a 120-second window: with 90 seconds left, (120
                // - 90) * 100 / 120 = 25 percent.
                apnMatchActivity.progressBar.setProgress(((120 - apnMatchActivity.countdownSeconds) * 100) / 120);
                apnMatchActivity.progressText.setVisibility(8);
                TextView textView = apnMatchActivity.progressTotalText;
                int i2 = apnMatchActivity.countdownSeconds;
                // Splits the remaining time into minutes and seconds, so 75 gives 1 and 15. The
                // four branches choose the padding by whether each part is below 10.
                int i3 = i2 / 60;
                int i4 = i2 % 60;
                if (i3 < 10) {
                    if (i4 < 10) {
                        apnMatchActivity.progressTotalText.setText(androidx.core.provider.OooO0o_2.OooO0oo(i3, "0", i4, ":0"));
                    } else {
                        apnMatchActivity.progressTotalText.setText(androidx.core.provider.OooO0o_2.OooO0oo(i3, "0", i4, ":"));
                    }
                } else {
                    if (i4 < 10) {
                        textView.setText(androidx.core.provider.OooO0o_2.OooO0oO(i3, i4, ":0"));
                    } else {
                        apnMatchActivity.progressTotalText.setText(androidx.core.provider.OooO0o_2.OooO0oO(i3, i4, ":"));
                    }
                }
                // The next tick is queued only while time remains, so the countdown stops itself
                // at zero.
                if (apnMatchActivity.countdownSeconds > 0) {
                    apnMatchActivity.countdownHandler.sendEmptyMessageDelayed(1003, 1000L);
                    // every 10 seconds of the countdown, send command 876 to the device again
                    if (apnMatchActivity.countdownSeconds % 10 == 0) {
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
                        DeviceManager2.sendDeviceRequest(cameraInfo, "876", DeviceManager.getInstance().cameraInfo.getSnNum(), false, new ActivityCallbackDispatcher2(apnMatchActivity, 2));
                    }
                } else {
                    // When the countdown runs out, a setting-failed toast is shown and the screen
                    // closes.
                    ToastLogUploader.getInstance().sendToastMessage(0, apnMatchActivity.getString(R.string.toast_setting_fail));
                    apnMatchActivity.finish();
                }
            }
            return false;
        }
        // The lookup needs currentIndex to lie within apnList before sendApnInfo runs.
        GetApnInfoBean.ApnsListDTO apnsListDTO = (GetApnInfoBean.ApnsListDTO) apnMatchActivity.apnList.get(apnMatchActivity.currentIndex);
        apnMatchActivity.sendApnInfo();
        return false;
    }
}
