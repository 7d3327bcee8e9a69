/*
 * Handles the server reply to a device-config write, reports it through a TextCallback and then
 * may wake the device. Invalid replies and "errid" replies follow the same routes as the config
 * read: a code 0 error, a retry through HomeFragmentHolder for a signed-in user's 401 "Timeout", a
 * token refresh plus error for 401 "STError", and a plain error otherwise. On success the raw body
 * is passed on first, and only then does the wake logic run, so a wake never changes what the
 * caller is told.
 */
package app.callback11;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.Iterator;

import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonObject;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

public final class SetDeviceConfigCallback implements NetworkClient {
    public final CameraInfo cameraInfo;
    public final boolean checkWake;
    public final TextCallback callback;
    public final SafeJsonObject dpJson;
    public final String deviceId;
    public final IotCloudManager manager;
    /**
     * Not read here except to be handed to HomeFragmentHolder on the timeout retry.
     */
    public final int retryMode;

    public SetDeviceConfigCallback(IotCloudManager deviceConfigManager, TextCallback textCallback, CameraInfo cameraInfo, String deviceId, SafeJsonObject dpJson, boolean checkWake, int retryMode) {
        this.manager = deviceConfigManager;
        this.callback = textCallback;
        this.cameraInfo = cameraInfo;
        this.deviceId = deviceId;
        this.dpJson = dpJson;
        this.checkWake = checkWake;
        this.retryMode = retryMode;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        String tag = this.manager.TAG;
        if (IotCloudManager.isInvalidParam(responseData)) {
            this.callback.onError(0, "Return data exception");
            return;
        }
        FileLogger.logWarn(tag, SettingsHelper.appendLogAndReset(new StringBuilder("fenrofenIot--setDeviceConfig--URL:"), responseData.url, tag, "fenrofenIot--setDeviceConfig--data:").append(responseData.body).toString());
        if (responseData.getJson().has("errid")) {
            if (CommonHelper.getUserInfo() != null && responseData.getJson().optInt("errid") == 401 && responseData.getJson().optString("reason", "").equals("Timeout")) {
                // The retry holder carries the same dp JSON, wake flag and retry mode as this
                // attempt, together with the failed reply.
                DeviceManager.requestIotInfo(new HomeFragmentHolder(this.manager, this.cameraInfo, this.deviceId, this.dpJson, this.checkWake, this.retryMode, this.callback, responseData), 1);
            } else if (CommonHelper.getUserInfo() == null || responseData.getJson().optInt("errid") != 401 || !responseData.getJson().optString("reason", "").equals("STError")) {
                this.callback.onError(responseData.resultCode, responseData.getMessage());
            } else {
                this.manager.refreshTokenIfStale("003");
                this.callback.onError(responseData.resultCode, responseData.getMessage());
            }
        } else {
            this.callback.onSuccess(responseData.body);
            // With no camera info, or a getWuc() value of 0 or less, the wake may be filtered by
            // dp id. A positive value skips the filter and goes straight to the wake check below.
            if (this.cameraInfo == null || this.cameraInfo.getWuc() <= 0) {
                // When checkWake is false, every successful write reaches the wake check. When it
                // is true, only writes touching a listed dp id do.
                if (this.checkWake) {
                    // dp ids whose change requires waking the device
                    ArrayList arrayList = new ArrayList<>();
                    arrayList.add("112");
                    arrayList.add("118");
                    arrayList.add("119");
                    arrayList.add("120");
                    arrayList.add("275");
                    arrayList.add("201");
                    arrayList.add("113");
                    arrayList.add("209");
                    arrayList.add("283");
                    arrayList.add("108");
                    arrayList.add("117");
                    arrayList.add("174");
                    arrayList.add("173");
                    arrayList.add("125");
                    arrayList.add("141");
                    arrayList.add("150");
                    arrayList.add("151");
                    arrayList.add("166");
                    arrayList.add("177");
                    arrayList.add("232");
                    arrayList.add("247");
                    arrayList.add("303");
                    arrayList.add("381");
                    arrayList.add("233");
                    arrayList.add("318");
                    arrayList.add("369");
                    arrayList.add("390");
                    arrayList.add("412");
                    FileLogger.logInfo("wake---", "3");
                    // Stays false unless a key matches. A key that is not a decimal integer makes
                    // parseInt throw and ends the loop in the catch, and whatever was found before
                    // that point decides.
                    boolean needsWake = false;
                    try {
                        Iterator<String> keys = this.dpJson.keys();
                        while (!needsWake && keys.hasNext()) {
                            // Keys are compared as parsed numbers: "0112" parses to 112, becomes
                            // "112" and matches, while "112a" throws.
                            int parseInt = Integer.parseInt(keys.next());
                            FileLogger.logInfo("wake---", "dp----->" + parseInt);
                            int i = 0;
                            // Linear scan of the list. The break leaves only this inner loop, and
                            // the outer while then stops because needsWake is true.
                            while (i < arrayList.size()) {
                                if (((String) arrayList.get(i)).equals("" + parseInt)) {
                                    needsWake = true;
                                    break;
                                }
                                i++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // No listed dp id was in the write, so it logs and returns without waking.
                    if (!needsWake) {
                        FileLogger.logInfo("wake---", "1");
                        return;
                    }
                }
                // awakeDevice runs only when isWakeBlocked reports true for this camera and device
                // id. Both paths end with this same check and log.
                if (this.manager.isWakeBlocked(this.cameraInfo, this.deviceId)) {
                    this.manager.awakeDevice(this.cameraInfo, this.deviceId);
                }
                FileLogger.logInfo("wake---", "2");
                return;
            }
            if (this.manager.isWakeBlocked(this.cameraInfo, this.deviceId)) {
                this.manager.awakeDevice(this.cameraInfo, this.deviceId);
            }
            FileLogger.logInfo("wake---", "2");
        }
    }
}
