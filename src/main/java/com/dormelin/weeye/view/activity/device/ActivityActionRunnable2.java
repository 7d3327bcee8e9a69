/*
 * Runs one of several UI jobs on a CameraPlayActivity, chosen by the action code given at
 * construction. Each branch reads or changes that activity's fields directly: clearing the video
 * view, starting an orientation listener, logging a preview record and arming a delayed playback
 * callback, rounding and clamping the zoom, turning the speakerphone off, or showing the guide.
 * Any other code records the device serial and shows the solar-panel tip dialog. The runnable
 * never changes its own two fields, so the work depends only on the activity's state at the moment
 * it runs.
 */
package com.dormelin.weeye.view.activity.device;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.fenrofen.base.push.MyFirebaseMessagingService;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

import app.callback11.DeviceManager;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.devicesetup.adapter.CommonHelper;
import app.settings3.PermissionRequest;
import app.text2.MiscUtils;
import app.util.DialogUtils;

/**
 * Codes 0 to 5 each pick a branch in run; any other value falls to the default branch, so an
 * unknown code shows the solar-panel dialog rather than doing nothing.
 */
public final class ActivityActionRunnable2 implements Runnable {
    public final int action;
    public final CameraPlayActivity activity;

    public ActivityActionRunnable2(CameraPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        String string = "";
        CameraPlayActivity activity = this.activity;
        switch (action) {
            case 0:
                // The container is emptied before the surface reference is dropped; both null
                // checks make this branch do nothing when the views were never created.
                if (activity.ll_video_view != null) {
                    activity.ll_video_view.removeAllViews();
                }
                if (activity.glSurfaceView != null) {
                    activity.glSurfaceView = null;
                }
                break;
            case 1:
                CameraPlayActivity instance2 = CameraPlayActivity.instance;
                // The activity is passed for both constructor parameters, with mode 0; enable()
                // starts delivery of orientation events, and the new listener replaces whatever
                // the field held before.
                activity.orientationListener = new OrientationListener(activity, activity, 0);
                activity.orientationListener.enable();
                break;
            case 2:
                CameraPlayActivity instance3 = CameraPlayActivity.instance;
                String userId = "";
                // Each part of the log line falls back to an empty string when its source is
                // missing: no logged-in user, no controller or camera info, or no second
                // controller to give the power state.
                if (CommonHelper.getUserInfo() != null) {
                    DeviceManager.getInstance().getClass();
                    userId = "" + DeviceManager.getUser().getUserID();
                }

                String deviceId = "";
                if (activity.deviceController != null && activity.deviceController.cameraInfo != null) {
                    deviceId = activity.deviceController.cameraInfo.getSnNum();
                }

                String power = "";
                if (activity.deviceController != null && DeviceManager.getInstance().deviceController2 != null) {
                    activity.deviceController.getClass();
                    // The power state is written in lowercase hex, so a state of 255 appears as
                    // "ff".
                    power = Integer.toHexString(DeviceManager.getInstance().deviceController2.getPowerState());
                }

                Calendar calendar = Calendar.getInstance();

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);


                StringBuilder builder3 = new StringBuilder();
                builder3.append(year);
                builder3.append("-");
                // Calendar.MONTH is zero-based, so March (2) is written as 3; no field is
                // zero-padded, so minute 5 appears as 5 rather than 05.
                builder3.append(month + 1);
                builder3.append("-");
                builder3.append(day);
                builder3.append(" ");
                builder3.append(hour);
                builder3.append(":");
                builder3.append(minute);
                String log11 = com.tencent.mm.opensdk.channel.OooO00o_2.OooOO0o(builder3, ":", second);

                StringBuilder newBuilder = new StringBuilder();
                newBuilder.append(userId);
                newBuilder.append("-");
                newBuilder.append(deviceId);
                newBuilder.append("-");
                newBuilder.append(activity.playMode);
                newBuilder.append("-");
                newBuilder.append(power);
                newBuilder.append("(");
                // newBuilder already ends with "(", and appendTwo is given the timestamp and ")"
                // to finish it, giving a shape like userId-deviceId-playMode-power(timestamp).
                String allInfoStr = MiscUtils.appendTwo(log11, ")", newBuilder);
                if (CommonHelper.getUserInfo() != null) {
                    // Optional logging hooks, looked up by name at runtime
                    try {
                        String mSoundFlag = MyFirebaseMessagingService.mSoundFlag;
                        Class[] paramTypes = {String.class};
                        // The hooks are resolved by reflection as public methods and invoked with
                        // a null receiver, which is accepted only for static methods; log must
                        // take exactly one String.
                        Method method = MyFirebaseMessagingService.class.getMethod("log", paramTypes);
                        Object[] params = {allInfoStr};  //参数值
                        method.invoke(null, params);

                        // recordPreview runs only if log was found and returned normally, since
                        // any earlier failure jumps straight to the catch.
                        Method method1 = MyFirebaseMessagingService.class.getMethod("recordPreview");
                        method1.invoke(null);
                    } catch (NoClassDefFoundError | Exception error) {
                        FileLogger.logError("FirebaseCrashlytics", error.getMessage());
                    }
                }
                // 120 * 10000 ms is 1,200,000 ms, so the playback callback fires after 20 minutes.
                activity.uiHandler.postDelayed(activity.playbackHandlerCallback, 120 * 10000);
                return;
            case 3:
                // When the scale has changed, the zoom is rounded to one decimal, moved one step
                // up or down by pendingMessageIndex, then rounded to a whole number: 2.46 becomes
                // 2.5, then 3.5 when the index is 1, then 4.
                if (activity.scaleChanged) {
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(activity.currentZoomScale));
                    RoundingMode roundingMode = RoundingMode.HALF_UP;
                    activity.currentZoomScale = bigDecimal.setScale(1, roundingMode).floatValue();
                    if (activity.pendingMessageIndex == 1) {
                        activity.currentZoomScale += 1.0f;
                    } else {
                        activity.currentZoomScale -= 1.0f;
                    }
                    activity.currentZoomScale = new BigDecimal(activity.currentZoomScale)
                            .setScale(0, roundingMode).intValue();
                } else {
                    // Multiplying by zero sets the zoom to 0, which the clamp below then lifts to
                    // 1.0.
                    activity.currentZoomScale *= 0.0f;
                }
                // The clamp keeps the zoom between 1.0 and maxScale before it is applied, so a
                // step down from 1 stays at 1.
                if (activity.currentZoomScale > activity.maxScale) {
                    activity.currentZoomScale = activity.maxScale;
                } else if (activity.currentZoomScale < 1.0f) {
                    activity.currentZoomScale = 1.0f;
                }
                activity.deviceController.getClass();
                FenrofenDeviceController controller2 = DeviceManager.getInstance().deviceController2;
                activity.applyScaleZoom(activity.currentZoomScale);
                break;
            case 4:
                activity.setSpeakerphone(false);
                break;
            case 5:
                // The flag is stored before the guide is shown, so it stays set even if
                // showGuideView throws.
                PreferenceStore.putBoolean("IS_SHOW_CAMERA_GUIDE_FULL2", true);
                activity.liveToolFragment.showGuideView();
                break;
            default:
                // Marks the device-time tip as shown, then extends the stored SN_DEVICE_TIME_SUN
                // value with a "," separator and this device's serial number; this branch requires
                // deviceController and its cameraInfo to be set.
                activity.deviceTimeShown = true;
                PreferenceStore.putString("SN_DEVICE_TIME_SUN",
                        MiscUtils.newBuilderPair(PreferenceStore.PasswordKeyHasher.getString("SN_DEVICE_TIME_SUN"), ",").append(activity.deviceController.cameraInfo.getSnNum()).toString());
                DialogUtils.showTipDialog(activity, activity.getString(R.string.device_solar_panels_disconnected),
                        "", new CallbackDispatcher(29), new PermissionRequest(5));
        }
    }
}
