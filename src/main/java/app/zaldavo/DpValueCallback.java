/*
 * Handles a data-point reply for a PlayVideoControlMode, with the behaviour chosen by the mode
 * fixed at construction. In mode 0 it only signals the UI handler, 2017 on success and 2018 on
 * error. Any other mode drops errors. On success it logs the reply, reads it as JSON and sets the
 * camera's base channel id from the entries of the "1052" array whose "uuid" matches the camera's
 * normalized serial number.
 */
package app.zaldavo;

import android.text.TextUtils;

import app.callback.device.TextCallback;

import app.device.FileLogger;
import app.device.SdkUtils;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class DpValueCallback implements TextCallback {
    public final int mode;
    public final PlayVideoControlMode controlMode;

    public DpValueCallback(PlayVideoControlMode controlMode, int mode) {
        this.mode = mode;
        this.controlMode = controlMode;
    }

    private final void handleResult(int code, String result) {
    }

    @Override
    public final void onError(int code, String message) {
        switch (this.mode) {
            case 0:
                this.controlMode.uiHandler.sendEmptyMessage(2018);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.mode) {
            case 0:
                this.controlMode.uiHandler.sendEmptyMessage(2017);
                return;
            default:
                PlayVideoControlMode playVideoControlMode = this.controlMode;
                FileLogger.logError("wwk", "getCommonDpValue result: " + str);
                // A null or empty reply leaves the base channel id unchanged.
                if (!TextUtils.isEmpty(str)) {
                    try {
                        JSONObject safeJsonObject = new SafeJsonObject(str, 0);
                        if (safeJsonObject.has("1052")) {
                            // optString gives the "1052" value as text, which SafeJsonArray then
                            // parses again as an array.
                            String optString = safeJsonObject.optString("1052");
                            SafeJsonArray safeJsonArray = new SafeJsonArray(optString, 0);
                            // Pick the channel whose uuid matches this camera's serial number
                            for (int i = 0; i < safeJsonArray.length(); i++) {
                                JSONObject jSONObject = safeJsonArray.getJSONObject(i);
                                String optString2 = jSONObject.optString("uuid");
                                // The serial is normalized again on every pass. Each match
                                // overwrites the one before, so entries {uuid A, channel 1} and
                                // {uuid A, channel 2} leave the id at 2.
                                if (SdkUtils.normalizeSerial(playVideoControlMode.cameraInfo.getSnNum()).equals(optString2)) {
                                    playVideoControlMode.cameraInfo.setBaseChannelId(jSONObject.optInt("channel"));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed reply is rethrown unchecked, so it leaves onSuccess and
                        // reaches whatever invoked the callback.
                        throw new RuntimeException(e);
                    }
                }
                return;
        }
    }
}
