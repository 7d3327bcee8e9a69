/*
 * Lays out or starts the camera play screen, depending on the action code. Action 0 stretches the
 * main layout to the coordinator height minus the app bar plus the control strip. Any other code
 * does the session setup: it stops a connected controller held by DeviceManager and registers a
 * local receiver for property-refresh and headset events. It then saves the current audio mode,
 * routes audio to the speakerphone unless a wired headset is reported, and registers a second
 * receiver with the activity. Results are stored on activity fields rather than returned.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.ViewGroup;

import com.velrizo.smarteye.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import app.device.FileLogger;

public final class CameraPlayInitRunnable implements Runnable {
    public final int action;
    public final CameraPlayActivity activity;

    public CameraPlayInitRunnable(CameraPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int n = this.action;
        CameraPlayActivity activity = this.activity;
        switch (n) {
            case 0:
                // Example: coordinator 1800 px, app bar 150 px, control height 200 px gives 1800 -
                // 150 + 200 = 1850 px for layout_main.
                int mainHeight = activity.coordinator.getHeight() - activity.app_bar.getHeight() + activity.getResources().getDimensionPixelSize(R.dimen.camera_control_height);
                // A zero or negative result leaves the layout params untouched.
                if (mainHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = activity.layout_main.getLayoutParams();
                    layoutParams.height = mainHeight;
                    activity.layout_main.setLayoutParams(layoutParams);
                    return;
                }
                return;
            default:
                FenrofenDeviceController deviceController;
                IntentFilter intentFilter;
                CameraPlayActivity currentInstance = CameraPlayActivity.instance;
                // A missing controller is skipped. A present one is only stopped when it reports
                // itself connected.
                if ((deviceController = DeviceManager.getInstance().deviceController2) != null) {
                    boolean connected = deviceController.isConnected();
                    if (connected) {
                        FileLogger.logWarn(activity.className, "deviceController-\u5f00\u59cb\u5173\u6d1e" + deviceController);
                        // DeviceCloseCallback is built with the controller and mode 0 to handle
                        // the result of stopConnect.
                        deviceController.stopConnect(new DeviceCloseCallback(deviceController, 0));
                    }
                }
                // localReceiver is registered through the local broadcast helper. alarmSettingBackup
                // below is registered with the activity itself, so the two use different
                // registries.
                activity.localReceiver = new DeviceStatusReceiver(activity, 1);
                // This filter covers the property refresh action plus wired and Bluetooth headset
                // changes.
                intentFilter = new IntentFilter();
                intentFilter.addAction("fenrofen.device.refresh.property");
                intentFilter.addAction("android.intent.action.HEADSET_PLUG");
                intentFilter.addAction("android.intent.action.HEADSET_PLUG");
                intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                // The broadcaster is kept on the activity together with the receiver it
                // registered.
                activity.localBroadcaster = LocalBroadcastManager.getInstance(activity);
                activity.localBroadcaster.registerReceiver(activity.localReceiver, intentFilter);
                boolean wiredHeadsetOn = false;
                try {
                    // "audio" is the value of Context.AUDIO_SERVICE.
                    AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
                    // The mode is captured before setSpeakerphone changes routing below.
                    activity.previousAudioMode = audioManager.getMode();
                    // isWiredHeadsetOn is reached by reflection and its result is parsed from its
                    // string form. Any exception is swallowed, so wiredHeadsetOn stays false and
                    // the speakerphone is turned on.
                    String headsetState = audioManager.getClass().getMethod("isWiredHeadsetOn", new Class[0]).invoke((Object) audioManager, new Object[0]).toString();
                    wiredHeadsetOn = Boolean.parseBoolean(headsetState);
                } catch (Exception exception) {}
                // No wired headset means speakerphone on; a wired headset means speakerphone off.
                activity.setSpeakerphone(!wiredHeadsetOn);
                activity.alarmSettingBackup = new DeviceStatusReceiver(activity, 0);
                intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.HEADSET_PLUG");
                intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                // This receiver listens for headset changes only, not for the property refresh
                // action.
                activity.registerReceiver(activity.alarmSettingBackup, intentFilter);
        }
    }


}
