/*
 * Handles a text result, with an integer type set at construction choosing the response, and most
 * types ignore both outcomes. Type 5 logs errors and successes and type 9 shows a failure or
 * success toast on the current activity. On success, type 2 clears a stored failure cause and type
 * 8 parses default device strings into DeviceDefaults. Types outside 0–28 log the message under
 * the "dbg" tag. The second constructor ignores its argument and sets type 22, which returns
 * without doing anything in both callbacks.
 */
package com.elvifen.module_add_device.view;

import com.velrizo.smarteye.R;

import app.callback.device.TextCallback;

import config.DeviceDefaults;

import app.core.AppContext;

import app.device.FileLogger;
import app.device.PreferenceStore;

import app.json.SafeJsonObject;

import app.util.ToastLogUploader;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceSettingCallback implements TextCallback {
    public final int type;

    public DeviceSettingCallback(int type) {
        this.type = type;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        // Types 0–4 break out of the switch with no effect.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 5:
                FileLogger.logError("ttttt---", "DeviceInfoActivity setDeviceBle onError errorCode = " + errorCode + " errorMsg = " + errorMsg);
                break;
            case 9:
                // After the toast, type 9 falls through into the 6–8 return, so the toast is its
                // only effect.
                ToastLogUploader.getInstance().sendToastMessage(0, AppContext.currentActivity.getString(R.string.toast_setting_fail));
            case 6:
            case 7:
            case 8:
                return;
            default:
                // Types below 0 or above 28 log the error and then fall into the shared return.
                androidx.core.provider.OooO0o_2.OooOoOO("setCameraLinkage\uff1a ", errorMsg, "dbg");
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return;
        }
    }

    @Override
    public final void onSuccess(String result) {
        switch (this.type) {
            case 0:
            case 1:
                break;
            case 2:
                // A successful add resets the stored failure cause to an empty string.
                PreferenceStore.putString("ADD_DEVICE_TO_SERVER_FAIL_CAUSE", "");
                break;
            case 5:
                // Type 5 logs the result and falls through into the 3–4 return.
                androidx.core.provider.OooO0o_2.OooOoOO("DeviceInfoActivity setDeviceBle onSuccess = ", result, "ttttt---");
            case 3:
            case 4:
                return;
            case 8:
                {
                    SafeJsonObject json;
                    try {
                        json = new SafeJsonObject(result, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        json = null;
                    }
                    if (json != null) {
                        JSONObject camera = json.optJSONObject("camera");
                        JSONObject doorbell = json.optJSONObject("doorbell");
                        JSONObject batteryCamera = json.optJSONObject("batteryCamera");
                        JSONObject flightCamera = json.optJSONObject("flightCamera");
                        // All four objects must be present. optJSONObject returns null for a
                        // missing key, and optString on that null would throw
                        // NullPointerException. optString returns "" when the "default" key itself
                        // is missing.
                        DeviceDefaults.defaultCamera = camera.optString("default");
                        DeviceDefaults.defaultDoorbell = doorbell.optString("default");
                        DeviceDefaults.defaultBatteryCamera = batteryCamera.optString("default");
                        DeviceDefaults.defaultFlightCamera = flightCamera.optString("default");
                    }
                }
            // Type 8 falls through to this return after parsing.
            case 6:
            case 7:
                return;
            case 9:
                ToastLogUploader.getInstance().sendToastMessage(0, AppContext.currentActivity.getString(R.string.toast_set_success));
                return;
            default:
                // Types below 0 or above 28 log the result and then fall into the shared return.
                androidx.core.provider.OooO0o_2.OooOoOO("setCameraLinkage\uff1a ", result, "dbg");
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return;
        }
    }

    public DeviceSettingCallback(DeviceSettingCallback other) {
        this.type = 22;
    }
}
