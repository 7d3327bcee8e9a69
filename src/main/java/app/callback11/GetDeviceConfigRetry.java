/*
 * After the step it waits on succeeds, this callback calls manager.getDeviceConfig again with the
 * stored camera, key, items, flag and TextCallback. On failure it hands the TextCallback the
 * result code and message of the stored response.
 */
package app.callback11;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import app.callback.device.CompleteCallback;
import app.callback.device.TextCallback;
import app.fenrofen.http.ResponseData;

public final class GetDeviceConfigRetry implements CompleteCallback {
    public final IotCloudManager manager;
    public final CameraInfo cameraInfo;
    public final String key;
    public final List items;
    public final boolean flag;
    public final TextCallback callback;
    public final ResponseData request;

    public GetDeviceConfigRetry(IotCloudManager manager, CameraInfo cameraInfo, String key, List items, boolean flag, TextCallback callback, ResponseData request) {
        this.manager = manager;
        this.cameraInfo = cameraInfo;
        this.key = key;
        this.items = items;
        this.flag = flag;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        // Reports the error of the original response, not the one passed in.
        ResponseData responseData = request;
        int resultCode = responseData.resultCode;
        String msg = responseData.getMessage();
        callback.onError(resultCode, msg);
    }

    @Override
    public final void onSuccess() {
        TextCallback textCallback = callback;
        // The final 0 starts the count afresh instead of carrying one over. The index variant does
        // the opposite and passes its stored retryCount back.
        manager.getDeviceConfig(cameraInfo, key, items, flag, textCallback, 0);
    }
}
