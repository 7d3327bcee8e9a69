/*
 * Receives broadcasts for a CameraPlayActivity in one of two roles fixed by mode at construction.
 * With mode 0 it turns the speakerphone on or off as a wired or Bluetooth headset is connected or
 * removed. With any other mode it reads MQTT property data from a refresh broadcast and passes the
 * values keyed "1007", "1008" and "1009" to the activity.
 */
package com.dormelin.weeye.view.activity.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.json.SafeJsonObject;

import org.json.JSONException;

public final class DeviceStatusReceiver extends BroadcastReceiver {

    public final CameraPlayActivity activity;

    // 0: headset broadcast receiver, any other: device property update receiver
    public final int mode;

    public DeviceStatusReceiver(CameraPlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                handleHeadsetBroadcast(intent);
                break;
            default:
                handleDevicePropertyUpdate(intent);
                break;
        }
    }

    private void handleHeadsetBroadcast(Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            if (intent.hasExtra("state")) {
                // A "state" of 1 turns the speakerphone off and any other value turns it on;
                // without the extra, nothing changes.
                activity.setSpeakerphone(intent.getIntExtra("state", 0) != 1);
            }
        }
        if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // From API 31, reading the headset profile needs BLUETOOTH_CONNECT. Without it the
            // broadcast is ignored; a result of 0 means the permission is granted.
            if (Build.VERSION.SDK_INT >= 31
                    && ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
                return;
            }
            // Connecting and disconnecting states leave the speakerphone as it is.
            if (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                activity.setSpeakerphone(true);
            } else if (BluetoothProfile.STATE_CONNECTED == adapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
                activity.setSpeakerphone(false);
            }
        }
    }

    private void handleDevicePropertyUpdate(Intent intent) {
        if (!"fenrofen.device.refresh.property".equals(intent.getAction())) {
            return;
        }
        String data = intent.getStringExtra("mqttData");
        try {
            // The payload must hold an "items" object whose entries each carry a "value" field,
            // and each key is handled on its own.
            SafeJsonObject items = new SafeJsonObject(data, 0).optSafeJSONObject("items");

            if (items.has("1007")) {
                int wifiLevel = items.optSafeJSONObject("1007").optInt("value");
                FileLogger.logInfo("wifi---3", "" + wifiLevel);
                // A camera with the SDM feature gets the signal update. Any other camera gets the
                // wifi icon update and a status report with the same value.
                if (CameraInfoUtils.hasSdmFeature(activity.deviceController.cameraInfo)) {
                    activity.updateSignalStrength(wifiLevel);
                } else {
                    activity.updateWifiIcon(wifiLevel);
                    activity.reportDeviceStatus(wifiLevel);
                }
            }
            if (items.has("1008")) {
                // The value is divided by 1000 before the float is passed on; for example, 3700
                // becomes 3.7.
                double voltage = items.optSafeJSONObject("1008").optDouble("value") / 1000.0;
                activity.onScaleChanged((float) voltage);
            }
            if (items.has("1009")) {
                activity.onDurationChanged(items.optSafeJSONObject("1009").optInt("value"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
