/*
 * Handles the server reply to a device-config read and turns it into one TextCallback outcome. An
 * invalid reply ends at onError with code 0. Otherwise the URL and body are logged. A reply
 * carrying "errid" is routed by errid and reason, and one without it yields its "iot" object as
 * text. For a signed-in user with errid 401 and reason "Timeout", every constructor argument plus
 * the reply is handed to GetDeviceConfigRetry through DeviceManager.requestIotInfo, and this
 * callback reports nothing itself.
 */
package app.callback11;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

public final class GetDeviceConfigCallback implements NetworkClient {
    public final CameraInfo cameraInfo;
    public final boolean checkWake;
    public final TextCallback callback;
    public final String deviceId;
    public final List items;
    public final IotCloudManager manager;

    public GetDeviceConfigCallback(IotCloudManager deviceConfigManager, TextCallback textCallback, CameraInfo cameraInfo, String deviceId, List items, boolean checkWake) {
        this.manager = deviceConfigManager;
        this.callback = textCallback;
        this.cameraInfo = cameraInfo;
        this.deviceId = deviceId;
        this.items = items;
        this.checkWake = checkWake;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        String tag = this.manager.TAG;
        // Checked before logging, so an invalid reply is never written to the log.
        if (IotCloudManager.isInvalidParam(responseData)) {
            this.callback.onError(0, "Return data exception");
            return;
        }
        FileLogger.logWarn(tag, SettingsHelper.appendLogAndReset(new StringBuilder("fenrofenIot--getDeviceConfig--URL:"), responseData.url, tag, "fenrofenIot--getDeviceConfig--data:").append(responseData.body).toString());
        if (responseData.getJson().has("errid")) {
            if (CommonHelper.getUserInfo() != null && responseData.getJson().optInt("errid") == 401 && responseData.getJson().optString("reason", "").equals("Timeout")) {
                DeviceManager.requestIotInfo(new GetDeviceConfigRetry(this.manager, this.cameraInfo, this.deviceId, this.items, this.checkWake, this.callback, responseData), 1);
            } else if (CommonHelper.getUserInfo() == null || responseData.getJson().optInt("errid") != 401 || !responseData.getJson().optString("reason", "").equals("STError")) {
                this.callback.onError(responseData.resultCode, responseData.getMessage());
            } else {
                // Only a signed-in user's 401 with reason "STError" lands here. The manager is
                // asked to refresh its token, yet the caller still receives the error, and this
                // request is not sent again here.
                this.manager.refreshTokenIfStale("003");
                this.callback.onError(responseData.resultCode, responseData.getMessage());
            }
        } else {
            this.callback.onSuccess(responseData.getJson().optSafeJSONObject("iot").toString());
        }
    }
}
