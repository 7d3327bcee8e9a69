package app.callback17;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback.device.CompleteCallback;
import app.callback11.IotCloudManager;

/**
 * Completion hook that sends the device wake request again once the IoT info has been fetched
 * after a "Timeout" answer (ModeStateUpdater kind 22). The wake request has no callback, so a
 * failed fetch reports nothing.
 */
public final class RetryAction implements CompleteCallback {
    public final IotCloudManager manager;
    public final CameraInfo cameraInfo;
    public final String sn;

    /**
     * kind is the ModeStateUpdater kind whose request is retried; only 22 (awakeDevice) builds one.
     */
    public RetryAction(IotCloudManager manager, CameraInfo cameraInfo, String sn, int kind) {
        this.manager = manager;
        this.cameraInfo = cameraInfo;
        this.sn = sn;
    }

    @Override
    public final void onFailure(int code, String message) {
        // Kind 22 has no callback to tell, as for the other errid values of the wake answer.
    }

    @Override
    public final void onSuccess() {
        manager.awakeDevice(cameraInfo, sn);
    }
}
