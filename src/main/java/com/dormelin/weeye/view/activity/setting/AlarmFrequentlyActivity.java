/*
 * Hub screen for alarm frequency settings, with entries for motion or PIR sensitivity,
 * sound-detection custom alarms and feedback. runAfterLoad checks the extras and control
 * permission, hides the unsupported sound row, works out pirEnabled and wires navigation, then
 * calls onBeforeLoad. onBeforeLoad publishes the camera to the DeviceManager singleton and creates
 * a controller. If the device differs from the current one it connects, waking power-managed
 * devices first; otherwise it queries the device state. finish disconnects the controller.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.CameraInfoUtils;
import app.util.ConfigUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.cache4.CleanupCallback;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.util5.BatteryTask;

import logging.AppLogger;

public class AlarmFrequentlyActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout detectionSensitivityLayout;
    public RelativeLayout noiseSensitivityLayout;
    public TextView feedbackView;
    /**
     * Passed unchanged to MotionActivity along with pirEnabled.
     */
    public int sensitivityMode = 0;
    /**
     * 1 when the camera has PIR detection. It is reset to 0 when motion detection is also present,
     * so a camera that reports both ends with 0.
     */
    public int pirEnabled = 0;
    /**
     * Starts at -1 and is set to 0 on the same-device path; bindDeviceController does nothing
     * while it is 1.
     */
    public int paramsState = -1;
    /** Connection attempts since the last successful connect; the callbacks retry once. */
    public int reconnectCount;
    public FenrofenDeviceController deviceController;
    /**
     * Created with the activity, so it is bound to the thread that constructs it.
     */
    public final Handler handler = new Handler(new ActivityMessageHandler(this, 4));
    public boolean powerManaged;
    public CameraInfo cameraInfo;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_account_move_see));

        detectionSensitivityLayout =findViewById(R.id.rl_detection_sensitivity);
        noiseSensitivityLayout =findViewById(R.id.rl_noise_sensitivity);
        feedbackView =findViewById(R.id.tv_feedback);

        // Without extras there is no camera to configure, so the screen closes at once.
        if(getIntent().getExtras()!=null){
            cameraInfo = (CameraInfo)getIntent().getExtras().getSerializable("cameraInfo");
        }else {
            finish();
            return;
        }

        // finish() is called and the rest of setup is skipped for devices
        // without control permission.
        if (!cameraInfo.isAllowControl()) {
            finish();
            return;
        }

        // The row stays only when the app-level sound detection setting is exactly 1 and getDcb()
        // is positive; for example, a setting of 1 with getDcb() of 0 hides it.
        if (ConfigUtils.getSoundDetectionEnable(this)  != 1 || cameraInfo.getDcb() <= 0) {
            noiseSensitivityLayout.setVisibility(View.GONE);
        }

        if (CameraInfoUtils.hasPirDetect(cameraInfo)) {
            pirEnabled = 1;
        }

        if (CameraInfoUtils.hasMd(cameraInfo)) {
            pirEnabled = 0;
        }

        // sensitivityMode, pirEnabled and cameraInfo are read when the row is clicked, not when
        // the listener is created.
        detectionSensitivityLayout.setOnClickListener(v ->
                ArouterHelper.EnhanceWithNavi.withInt("sensitivityMode", sensitivityMode)
                        .withInt("pirEnabled", pirEnabled)
                        .withSerialize("cameraInfo", cameraInfo)
                        .navigation(AlarmFrequentlyActivity.this, MotionActivity.class));

        noiseSensitivityLayout.setOnClickListener(v -> {
            // Sound settings need either the cloud route (DeviceManager.canUseCameraFeature, as its
            // setters choose it) or a live controller.
            if (!DeviceManager.canUseCameraFeature(cameraInfo) && deviceController == null) {
                showToast(R.string.no_sound_detect_message);
                return;
            }
            ArouterHelper.EnhanceWithNavi.withSerialize("cameraInfo", cameraInfo)
                    .navigation(AlarmFrequentlyActivity.this, "/app/customAlarms/activity");
        });
        feedbackView.setOnClickListener(v->{
            ArouterHelper.EnhanceWithNavi.withSerialize("cameraInfo", cameraInfo)
                    .navigation(this, "/app/feedback/activity");
        });

        // Called only after the extras and permission checks pass, so a connection is never
        // started for a screen that has already closed.
        this.onBeforeLoad();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_alarm_frequently);
        runAfterLoad();
    }



    @Override
    public final void onBeforeLoad() {
        // The shared cameraInfo is set before the same-device check and before any callbacks run,
        // so screens opened from here see this camera.
        DeviceManager.getInstance().cameraInfo = cameraInfo;
        boolean sameDevice = DeviceManager.getInstance().isSameDevice(cameraInfo);
        // A new controller is created on both paths and is registered with DeviceManager at the
        // end of this method.
        deviceController =  new FenrofenDeviceController(cameraInfo);
        powerManaged = CameraInfoUtils.isPowerManaged(cameraInfo);
        if (!sameDevice) {
            AppLogger.logWarn(this.className, "deviceController-start:");
            // Power-managed devices with an empty relay license id are woken remotely first; the
            // wake-up's result is ignored.
            if (powerManaged && cameraInfo.getRelayLicenseID().isEmpty()) {
                DeviceManager.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new BatteryTask(20));
            }
            // The connection result arrives through the callbacks once the controller is ready.
            deviceController.runWhenReady(new AlarmFrequentlyCallbacks(this, 0));
        } else {
            paramsState = 0;
            // This path reuses the existing connection and only asks DeviceManager for the current
            // device state.
            DeviceManager.getInstance().queryDeviceState(new AlarmFrequentlyCallbacks(this, 2));
        }

        DeviceManager.getInstance().setDeviceController(deviceController);
    }


    /**
     * Replaces the activity's controller with a fresh one for the same camera, connects it with
     * another set of callbacks and registers it with DeviceManager. It returns early when
     * paramsState is 1.
     */
    public static void bindDeviceController(AlarmFrequentlyActivity activity) {
        if (activity.paramsState == 1) return;
        activity.deviceController =  new FenrofenDeviceController(activity.cameraInfo);
        activity.deviceController.runWhenReady(new AlarmFrequentlyCallbacks(activity, 1));
        DeviceManager.getInstance().setDeviceController(activity.deviceController);
    }

    @Override
    public final void finish() {
        super.finish();
      // The early exits in runAfterLoad call finish before any controller exists, hence the null
      // check.
      if (deviceController != null) {
            deviceController.disconnect(new CleanupCallback(7));
        }
    }


}
