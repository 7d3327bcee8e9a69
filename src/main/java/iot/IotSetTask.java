package iot;

import org.json.JSONException;

import app.callback.device.TextCallback;
import app.callback11.FenrofenIotManager;
import app.callback13.StringCallback;
import app.json.SafeJsonObject;

/**
 * UserRequestManager's firmware upgrade for a wake-blocked IoT camera (iotType 3): the answer of
 * updating the connection with the wake options. Once it is awake the upgrade ("803") is sent as
 * for an awake camera; a refusal with code -25 sends it all the same, as the other wake steps do
 * (PirTestActivity's, the chime unbind's); any other failure goes to the callback.
 */
public final class IotSetTask implements StringCallback {
    public final String deviceId;
    public final String firmwareUrl;
    public final TextCallback callback;

    public IotSetTask(String deviceId, String firmwareUrl, TextCallback callback) {
        this.deviceId = deviceId;
        this.firmwareUrl = firmwareUrl;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        FenrofenIotManager.getInstance().upgradeFirmware(deviceId, 0, firmwareUrl, callback);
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
            FenrofenIotManager.getInstance().upgradeFirmware(deviceId, 0, firmwareUrl, callback);
            return;
        }
        callback.onError(code, message);
    }
}
