package app.callback11;

import org.json.JSONException;

import app.callback.device.TextCallback;
import app.callback13.StringCallback;
import app.json.SafeJsonObject;

/**
 * UserRequestManager.syncTime for a wake-blocked IoT camera (iotType 3): the answer of updating the
 * connection with the wake options. Once it is awake the time is sent as for an awake camera
 * (FenrofenIotManager's "806"); a refusal with code -25 sends it all the same, as PirTestActivity's
 * and the chime unbind's wake steps do; any other failure goes to the callback.
 */
public final class IotValueTask implements StringCallback {
    public final String sn;
    public final TextCallback callback;

    public IotValueTask(String sn, TextCallback callback) {
        this.sn = sn;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        FenrofenIotManager.getInstance().formatSdcard(sn, callback, 0);
    }

    @Override
    public void onName(String message) {
        int code = -1;
        try {
            code = new SafeJsonObject(message, 0).optInt("code", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (code == -25) {
            FenrofenIotManager.getInstance().formatSdcard(sn, callback, 0);
            return;
        }
        callback.onError(code, message);
    }
}
