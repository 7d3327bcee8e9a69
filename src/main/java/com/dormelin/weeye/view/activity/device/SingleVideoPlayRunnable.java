/*
 * Runnable whose selector picks one task on the single video screen, reading and writing the
 * activity's fields directly. 0 clears the video view, 1 enables an orientation listener, 2 logs a
 * preview line and schedules lifecycleRunnable, 3 applies one zoom step, 4 turns the speakerphone
 * off, and any other value records the device and shows a solar panel tip.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.ViewGroup;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

import app.device.FileLogger;
import app.device.PreferenceStore;
import com.dormelin.weeye.view.activity.setting.DialogActionCallback;
import app.callback11.DeviceManager;
import app.zaldavo.PlayVideoControlMode;
import app.text2.MiscUtils;
import app.devicesetup.adapter.CommonHelper;
import app.util.DialogUtils;

public final class SingleVideoPlayRunnable implements Runnable {
    public final int switching_field;
    public final SingleVideoPlayActivity activity;

    @Override
    public final void run() {
        int i = this.switching_field;
        SingleVideoPlayActivity singleVideoPlayActivity = this.activity;
        switch (i) {
            case 0: {
                // Each field is checked for null, so running this before the video view exists
                // does nothing.
                ViewGroup videoView = singleVideoPlayActivity.ll_video_view;
                if (videoView != null) {
                    videoView.removeAllViews();
                }
                if (singleVideoPlayActivity.glSurfaceView != null) {
                    singleVideoPlayActivity.glSurfaceView = null;
                }
                return;
            }
            case 1:
                (singleVideoPlayActivity.orientationListener = new OrientationListener(singleVideoPlayActivity, singleVideoPlayActivity, 5)).enable();
                return;
            case 2: {
                String userId;
                // Each part of the log line falls back to an empty string when its source is
                // missing, so the line is still built without a user, controller or device.
                if (CommonHelper.getUserInfo() != null) {
                    userId = "" + DeviceManager.getUserInfo().getUserID();
                } else {
                    userId = "";
                }
                PlayVideoControlMode playController = singleVideoPlayActivity.playController;
                BaseDeviceInfo cameraInfo;
                String snNum;
                if (playController != null && (cameraInfo = playController.cameraInfo) != null) {
                    snNum = cameraInfo.getSnNum();
                } else {
                    snNum = "";
                }
                String deviceIdHex = "";
                // The controller's state bits are written in hex, for example 255 becomes "ff"; it
                // stays empty when there is no controller or current device.
                if (singleVideoPlayActivity.playController != null && DeviceManager.getInstance().deviceController2 != null) {
                    deviceIdHex = Integer.toHexString(DeviceManager.getInstance().deviceController2.getPowerState());
                }
                // Calendar fields 1, 2, 5, 11, 12 and 13 are year, zero-based month, day of month,
                // hour of day, minute and second. The month gets +1, and the values are appended
                // without zero padding, so minute 5 is written as 5, not 05.
                Calendar instance = Calendar.getInstance();
                int year = instance.get(1);
                int month = instance.get(2);
                int day = instance.get(5);
                int hour = instance.get(11);
                int minute = instance.get(12);
                int second = instance.get(13);
                String previewLog = MiscUtils.appendTwo(com.tencent.mm.opensdk.channel.OooO00o_2.OooOO0o(new StringBuilder()
                        .append(year).append("-").append(month + 1).append("-").append(day).append(" ").append(hour)
                        .append(":").append(minute), ":", second), ")",
                        new StringBuilder().append(userId).append("-").append(snNum).append("-")
                        .append(singleVideoPlayActivity.playState).append("-").append(deviceIdHex).append("("));
                if (CommonHelper.getUserInfo() != null) {
                    try {
                        // The push service class is reached by reflection, so a build without it
                        // still runs; a missing class or method is only logged.
                        Class.forName("com.fenrofen.base.push.MyFirebaseMessagingService").getMethod("log", new Class[]{String.class}).invoke(null, new Object[]{previewLog});
                        Class.forName("com.fenrofen.base.push.MyFirebaseMessagingService").getMethod("recordPreview", new Class[0]).invoke(null, new Object[0]);
                    } catch (NoClassDefFoundError e) {
                        FileLogger.logError("FirebaseCrashlytics", e.getMessage());
                    } catch (Exception e2) {
                        FileLogger.logError("FirebaseCrashlytics", e2.getMessage());
                    }
                }
                // 1,200,000 ms is 20 minutes before uploadServerTimer runs lifecycleRunnable.
                singleVideoPlayActivity.uploadServerTimer.postDelayed(singleVideoPlayActivity.lifecycleRunnable, 1200000L);
                return;
            }
            case 3: {
                // Step zoom rounds to one decimal with HALF_UP, moves one whole step in
                // zoomDirection, and then rounds to an integer. With direction 1, 2.46 becomes
                // 2.5, then 3.5, then 4; in the other direction it becomes 2.5, then 1.5, then 2.
                if (singleVideoPlayActivity.isStepZoom) {
                    // String.valueOf gives the float's short decimal form, so the rounding sees
                    // 2.46 rather than the float's longer binary expansion.
                    BigDecimal decimal = new BigDecimal(String.valueOf(singleVideoPlayActivity.currentScale));
                    RoundingMode mode = RoundingMode.HALF_UP;
                    float roundedScale = decimal.setScale(1, mode).floatValue();
                    singleVideoPlayActivity.currentScale = roundedScale;
                    if (singleVideoPlayActivity.zoomDirection == 1) {
                        singleVideoPlayActivity.currentScale = roundedScale + 1.0f;
                    } else {
                        singleVideoPlayActivity.currentScale = roundedScale - 1.0f;
                    }
                    singleVideoPlayActivity.currentScale = new BigDecimal(singleVideoPlayActivity.currentScale).setScale(0, mode).intValue();
                } else {
                    // A NaN or infinite step is reset to 1.0, which leaves the scale unchanged for
                    // this call.
                    if (Float.isInfinite(singleVideoPlayActivity.zoomStep) || Float.isNaN(singleVideoPlayActivity.zoomStep)) {
                        singleVideoPlayActivity.zoomStep = 1.0f;
                    }
                    singleVideoPlayActivity.currentScale *= singleVideoPlayActivity.zoomStep;
                }
                float currentScale = singleVideoPlayActivity.currentScale;
                float maxScale = singleVideoPlayActivity.maxScale;
                // Clamps the scale to the range 1 to maxScale; the max check comes first, so a
                // maxScale below 1 wins.
                if (currentScale > maxScale) {
                    singleVideoPlayActivity.currentScale = maxScale;
                } else if (currentScale < 1.0f) {
                    singleVideoPlayActivity.currentScale = 1.0f;
                }
                // The device receives the new scale only when a controller exists, while
                // applyScale always updates the local view.
                if (DeviceManager.getInstance().deviceController2 != null) {
                    DeviceManager.getInstance().deviceController2.zoomVideo(singleVideoPlayActivity.currentScale);
                }
                singleVideoPlayActivity.applyScale(singleVideoPlayActivity.currentScale);
                return;
            }
            case 4:
                singleVideoPlayActivity.setSpeakerphone(false);
                return;
            default:
                // Requires playController and its cameraInfo to be set, because the serial is read
                // without a null check; the serial is joined to the stored SN_DEVICE_TIME_SUN text
                // with a comma.
                singleVideoPlayActivity.sunshinePromptShown = true;
                PreferenceStore.putString("SN_DEVICE_TIME_SUN",
                        app.text2.MiscUtils.newBuilderPair(PreferenceStore.PasswordKeyHasher.getString("SN_DEVICE_TIME_SUN"), ",")
                        .append(singleVideoPlayActivity.playController.cameraInfo.getSnNum()).toString());
                DialogUtils.showTipDialog(singleVideoPlayActivity, singleVideoPlayActivity.getString(R.string.device_solar_panels_disconnected), "",
                        new MultiActionCallback(12), new DialogActionCallback(6));
                return;
        }
    }

    public SingleVideoPlayRunnable(SingleVideoPlayActivity singleVideoPlayActivity, int i) {
        this.switching_field = i;
        this.activity = singleVideoPlayActivity;
    }
}
