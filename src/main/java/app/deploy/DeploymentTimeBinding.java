package app.deploy;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import app.callback.device.CompleteCallback;
import app.callback.device.TextCallback;
import app.callback11.IotCloudManager;
import app.fenrofen.http.ResponseData;
import app.json.SafeJsonObject;

/**
 * Completion hook that retries a dormancy config read (IotCloudManager.getDormancyConfig) once the
 * IoT info has been fetched again after a 401 "Timeout", or fails with the saved response's error
 * when that fetch fails.
 */
public final class DeploymentTimeBinding implements CompleteCallback {
    public final IotCloudManager manager;
    public final CameraInfo cameraInfo;
    public final String sn;
    public final List keys;
    public final SafeJsonObject json;
    public final TextCallback callback;
    public final ResponseData response;

    public DeploymentTimeBinding(IotCloudManager manager, CameraInfo cameraInfo, String sn, List keys, SafeJsonObject json, TextCallback callback, ResponseData response) {
        this.manager = manager;
        this.cameraInfo = cameraInfo;
        this.sn = sn;
        this.keys = keys;
        this.json = json;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        // Reports the error of the original response; the code and message passed in are ignored.
        callback.onError(response.resultCode, response.getMessage());
    }

    @Override
    public final void onSuccess() {
        manager.getDormancyConfig(cameraInfo, sn, keys, json, callback);
    }
}
