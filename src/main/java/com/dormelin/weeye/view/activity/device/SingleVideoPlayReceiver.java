/*
 * Broadcast receiver for the single video screen. Selector 0 routes audio: a wired or Bluetooth
 * headset turns the speakerphone off, and removing it turns the speakerphone back on. Any other
 * selector applies device property updates from an MQTT JSON payload.
 */
package com.dormelin.weeye.view.activity.device;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.json.SafeJsonObject;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import androidx.core.content.PermissionChecker;

import org.json.JSONException;

public final class SingleVideoPlayReceiver extends BroadcastReceiver {
    public final int switching_field;
    public final SingleVideoPlayActivity activity;

    public SingleVideoPlayReceiver(SingleVideoPlayActivity singleVideoPlayActivity, int i) {
        this.switching_field = i;
        this.activity = singleVideoPlayActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int i = this.switching_field;
        SingleVideoPlayActivity singleVideoPlayActivity = this.activity;
        switch (i) {
            case 0: {
                boolean isHeadsetPlug = "android.intent.action.HEADSET_PLUG".equals(intent.getAction());
                if (isHeadsetPlug && intent.hasExtra("state")) {
                    // The state extra is 1 when a wired headset is plugged in, so the speakerphone
                    // goes off then and goes on for any other value.
                    singleVideoPlayActivity.setSpeakerphone(intent.getIntExtra("state", 0) != 1);
                }
                if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())) {
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    // From API 31, reading the Bluetooth connection state needs BLUETOOTH_CONNECT;
                    // without that permission the event is ignored and the current routing stays.
                    if (Build.VERSION.SDK_INT < 31
                            || PermissionChecker.checkSelfPermission(singleVideoPlayActivity, "android.permission.BLUETOOTH_CONNECT") == 0) {
                        // Profile 1 is the Bluetooth headset profile. State 0 means disconnected
                        // and state 2 means connected; the connecting and disconnecting states
                        // leave the routing unchanged.
                        if (defaultAdapter.getProfileConnectionState(1) == 0) {
                            singleVideoPlayActivity.setSpeakerphone(true);
                        } else if (2 == defaultAdapter.getProfileConnectionState(1)) {
                            singleVideoPlayActivity.setSpeakerphone(false);
                        }
                    }
                }
                return;
            }
            default:
                String action = intent.getAction();
                if ("fenrofen.device.refresh.property".equals(action)) {
                    try {
                        // Each key below is checked on its own, so a message may carry any subset
                        // of the three properties.
                        SafeJsonObject items = new SafeJsonObject(intent.getStringExtra("mqttData"), 0).optSafeJSONObject("items");
                        if (items.has("1007")) {
                            int optInt = items.optSafeJSONObject("1007").optInt("value");
                            FileLogger.logDebug("wifi---3", "" + optInt);
                            // When hasSdmFeature is true for the camera, the value drives the
                            // signal icon; otherwise it drives both the Wi-Fi icon and the
                            // strength display.
                            if (CameraInfoUtils.hasSdmFeature(singleVideoPlayActivity.playController.cameraInfo)) {
                                singleVideoPlayActivity.updateSignalIcon(optInt);
                            } else {
                                singleVideoPlayActivity.updateWifiIcon(optInt);
                                singleVideoPlayActivity.updateWifiStrength(optInt);
                            }
                        }
                        if (items.has("1008")) {
                            // The value is in thousandths, so 1500 becomes a scale of 1.5.
                            singleVideoPlayActivity.onScaleChanged((float) (items.optSafeJSONObject("1008").optDouble("value") / 1000.0d));
                        }
                        if (items.has("1009")) {
                            singleVideoPlayActivity.updateDuration(items.optSafeJSONObject("1009").optInt("value"));
                            return;
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
