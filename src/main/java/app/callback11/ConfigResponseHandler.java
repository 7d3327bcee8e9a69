/*
 * Handles the cloud response to a device-configuration request and routes it to one of two
 * callbacks. A malformed response or a server error becomes an error. A 401 'Timeout' while a user
 * is signed in starts a retry through DeviceManager, using a GetDeviceConfigIndexRetry that
 * carries this handler's whole request state. A 401 'STError' makes the session refresh its token
 * before the error is reported. On success, the 'iot' object goes to the TextCallback as raw text
 * when one is set; otherwise it is parsed into device parameters for the DeviceParamsCallback.
 */
package app.callback11;

import com.fenrofen.sdk.bean.CameraInfo;

import app.devicesetup.adapter.CommonHelper;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonObject;

import app.device.JsonListParser;
import app.device.Logger2;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.TextCallback;

public final class ConfigResponseHandler implements NetworkClient {

    public final DeviceParamsCallback callback;
    public final CameraInfo cameraInfo;
    public final int requestCode;
    public final String key;
    /**
     * These two values, like the other request fields, are only handed on to the retry object
     * built for a 401 timeout.
     */
    public final boolean retryOnTimeout;
    public final int retryCount;
    public final IotCloudManager session;
    public final TextCallback listener;

    @Override
    public final void onResponse(ResponseData responseData) {
        final String str = session.TAG;
        final DeviceParamsCallback deviceCallback = callback;

        boolean isInvalidParam = IotCloudManager.isInvalidParam(responseData);
        // Invalid data is reported with code 0, and always to the DeviceParamsCallback, even when
        // a TextCallback is set.
        if (isInvalidParam) {
            deviceCallback.onError2(0,"Return data exception");
            return;
        }
        Logger2.logWithLevel(4,str,"fenrofenIot--getDeviceAllConfig--URL:",responseData.url);
        Logger2.logWithLevel(4,str,"fenrofenIot--getDeviceAllConfig--data:",responseData.body);
        final boolean has = responseData.getJson().has("errid");

        if (has) {

            // Both 401 branches need a signed-in user. With no user, a 401 falls to the generic
            // branch: for example, errid 401 with reason 'Timeout' goes to the TextCallback or to
            // onError2.
            if (CommonHelper.getUserInfo() != null && responseData.getJson().optInt("errid") == 401 && responseData.getJson().optString("reason", "").equals("Timeout")) {
                DeviceManager.requestIotInfo(new GetDeviceConfigIndexRetry(session,cameraInfo,key,retryOnTimeout,retryCount,deviceCallback,listener,requestCode,responseData),1);
                return;
            } else if (CommonHelper.getUserInfo() != null && responseData.getJson().optInt("errid") == 401 && responseData.getJson().optString("reason", "").equals("STError")) {
                session.refreshTokenIfStale("003");
                deviceCallback.onError2(responseData.resultCode,responseData.getMessage());
                return;
            } else {
                // When a TextCallback is set it takes generic errors in place of the
                // DeviceParamsCallback, as it also takes the success result.
                if (listener != null) {
                    listener.onError(responseData.resultCode,responseData.getMessage());
                    return;
                }
                deviceCallback.onError2(responseData.resultCode,responseData.getMessage());
                return;
            }
        }
        final SafeJsonObject optSafeJSONObject = responseData.getJson().optSafeJSONObject("iot");
        if (listener != null) {
            listener.onSuccess(optSafeJSONObject.toString());
        } else {
            deviceCallback.onDeviceParams(JsonListParser.parseDeviceParams(optSafeJSONObject));
        }
    }

    public ConfigResponseHandler(IotCloudManager iotCloudManager, DeviceParamsCallback paramsCallback, CameraInfo info, String str, boolean z, int i, TextCallback textCallback, int code) {
        this.session = iotCloudManager;
        this.callback = paramsCallback;
        this.cameraInfo = info;
        this.key = str;
        this.retryOnTimeout = z;
        this.retryCount = i;
        this.listener = textCallback;
        this.requestCode = code;
    }
}
