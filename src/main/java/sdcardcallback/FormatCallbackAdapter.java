package sdcardcallback;

import app.callback.device.ResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;

/**
 * The SD card format's answer from a controller (device parameter 3, through
 * app.camera.dispatch.CallbackDispatcher type 18, which reports to an ISetDeviceParamsCallback)
 * handed to the screen's ResultCallback: success as onSuccess, failure as onError2 with the same
 * code and message.
 */
public final class FormatCallbackAdapter implements ISetDeviceParamsCallback {
    public final ResultCallback target;

    public FormatCallbackAdapter(ResultCallback target) {
        this.target = target;
    }

    @Override
    public void onSuccess() {
        target.onSuccess();
    }

    @Override
    public void onFailed(int code, String msg) {
        target.onError2(code, msg);
    }
}
