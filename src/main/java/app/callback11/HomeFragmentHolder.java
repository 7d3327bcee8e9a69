/*
 * Waits on a completion and then resends a device config write. onSuccess calls
 * manager.setDeviceConfig with the stored camera, key, JSON body, flag and type, plus a fixed 0.
 * onFailure ignores the values passed to it and reports the stored response's result code and
 * message to the TextCallback.
 */
package app.callback11;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback.device.CompleteCallback;
import app.callback.device.TextCallback;
import app.json.SafeJsonObject;
import app.fenrofen.http.ResponseData;

public final class HomeFragmentHolder implements CompleteCallback {
    public final IotCloudManager manager;
    public final CameraInfo cameraInfo;
    public final String key;
    public final SafeJsonObject safeJsonObject;
    public final boolean flag;
    public final int type;
    public final TextCallback callback;
    public final ResponseData responseData;

    public HomeFragmentHolder(IotCloudManager manager, CameraInfo cameraInfo, String key, SafeJsonObject safeJsonObject, boolean flag, int type, TextCallback callback, ResponseData responseData) {
        this.manager = manager;
        this.cameraInfo = cameraInfo;
        this.key = key;
        this.safeJsonObject = safeJsonObject;
        this.flag = flag;
        this.type = type;
        this.callback = callback;
        this.responseData = responseData;
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        ResponseData responseData = this.responseData;
        int resultCode = responseData.resultCode;
        String msg = responseData.getMessage();
        callback.onError(resultCode, msg);
    }

    @Override
    public final void onSuccess() {
        TextCallback textCallback = callback;
        // The stored safeJsonObject reference is passed again, so any change made to that object
        // after construction is seen by this call.
        manager.setDeviceConfig(cameraInfo, key, safeJsonObject, flag, type, 0, textCallback);
    }
}
