package app.callback17;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback.device.CompleteCallback;
import app.callback.device.MessageCallback;
import app.callback.device.ObjectCallback;
import app.callback11.IotCloudManager;
import app.fenrofen.http.ResponseData;
import app.json.SafeJsonObject;

/**
 * Completion hook that sends an IoT request again once the IoT info has been fetched after a
 * "Timeout" answer (errid 401). kind is the ModeStateUpdater kind whose request is retried:
 * 22 the device wake (awakeDevice), 23 the device history (getDeviceHistory), 24 the user config
 * (getUserConfig).
 */
public final class RetryAction implements CompleteCallback {
    public final IotCloudManager manager;
    public final CameraInfo cameraInfo;
    public final String sn;
    /** Kind 23: the history query's body; kind 24: the client id. */
    public final Object request;
    /** Kind 23: the history's ObjectCallback; kind 24: the config's MessageCallback. */
    public final Object callback;
    /** The "Timeout" answer that started the retry. */
    public final ResponseData response;
    public final int kind;

    public RetryAction(IotCloudManager manager, CameraInfo cameraInfo, String sn, int kind) {
        this.manager = manager;
        this.cameraInfo = cameraInfo;
        this.sn = sn;
        this.request = null;
        this.callback = null;
        this.response = null;
        this.kind = kind;
    }

    public RetryAction(IotCloudManager manager, Object request, Object callback, ResponseData response, int kind) {
        this.manager = manager;
        this.cameraInfo = null;
        this.sn = null;
        this.request = request;
        this.callback = callback;
        this.response = response;
        this.kind = kind;
    }

    /**
     * The IoT info could not be fetched, so the request is not sent again: the history and config
     * callbacks get the "Timeout" answer's code and message. The wake request has no callback, so
     * kind 22 reports nothing, as for the other errid values of the wake answer.
     */
    @Override
    public final void onFailure(int code, String message) {
        switch (kind) {
            case 23:
                ((ObjectCallback) callback).onError2(response.resultCode, response.getMessage());
                break;
            case 24:
                ((MessageCallback) callback).onError(response.resultCode, response.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 23:
                manager.getDeviceHistory((SafeJsonObject) request, (ObjectCallback) callback);
                break;
            case 24:
                manager.getUserConfig((String) request, (MessageCallback) callback);
                break;
            default:
                manager.awakeDevice(cameraInfo, sn);
                break;
        }
    }
}
