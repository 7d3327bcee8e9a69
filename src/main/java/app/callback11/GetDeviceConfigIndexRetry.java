/*
 * Runs after an earlier step completes. On success it re-enters manager.getDeviceAllConfig with
 * the same camera, key, flag, index, callbacks and retry count. On failure it ignores its own
 * arguments and reports the result code and message of the stored ResponseData. Errors go to the
 * TextCallback when there is one, otherwise to the DeviceParamsCallback.
 */
package app.callback11;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback.device.CompleteCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.TextCallback;
import app.fenrofen.http.ResponseData;

public final class GetDeviceConfigIndexRetry implements CompleteCallback {
    public final IotCloudManager manager;
    public final CameraInfo cameraInfo;
    public final String key;
    public final boolean flag;
    public final int index;
    public final DeviceParamsCallback deviceParamsCallback;
    public final TextCallback callback;
    /**
     * Passed back unchanged in onSuccess; this class does not count retries down itself.
     */
    public final int retryCount;
    public final ResponseData request;

    public GetDeviceConfigIndexRetry(IotCloudManager manager, CameraInfo cameraInfo, String key, boolean flag, int index, DeviceParamsCallback deviceParamsCallback, TextCallback textCallback, int retryCount, ResponseData request) {
        this.manager = manager;
        this.cameraInfo = cameraInfo;
        this.key = key;
        this.flag = flag;
        this.index = index;
        this.deviceParamsCallback = deviceParamsCallback;
        this.callback = textCallback;
        this.retryCount = retryCount;
        this.request = request;
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        ResponseData responseData = request;
        TextCallback textCallback = callback;
        // Only one of the two callbacks is told. textCallback is used when it is non-null;
        // otherwise deviceParamsCallback gets the error, so it must not be null in that case.
        if (textCallback != null) {
            int resultCode = responseData.resultCode;
            String msg = responseData.getMessage();
            textCallback.onError(resultCode, msg);
            return;
        }
        int resultCode = responseData.resultCode;
        String msg = responseData.getMessage();
        deviceParamsCallback.onError2(resultCode, msg);
    }

    @Override
    public final void onSuccess() {
        TextCallback textCallback = callback;
        int count = retryCount;
        manager.getDeviceAllConfig(cameraInfo, key, flag, index, deviceParamsCallback, textCallback, count);
    }
}
