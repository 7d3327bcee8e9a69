package app.callback11;

import org.json.JSONException;

import app.callback.device.DeviceParamsCallback;
import app.callback13.StringCallback;
import app.device.JsonListParser;
import app.json.SafeJsonObject;

/**
 * Kind 0: the answer of an AWS IoT camera's shadow read (UserRequestManager.getDeviceIot, iotType 2,
 * through RedDotListener): the shadow's state.reported is parsed into the device params, as the
 * SDK's getDeviceIot parses the same shadow; a body that isn't JSON, or a failed read, goes to
 * onError2 with code -1.
 */
public final class ClickListener implements StringCallback {
    public final DeviceParamsCallback callback;
    public final int kind;

    public ClickListener(DeviceParamsCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String shadow) {
        SafeJsonObject reported;
        try {
            reported = new SafeJsonObject(shadow, 0).optSafeJSONObject("state").optSafeJSONObject("reported");
        } catch (JSONException e) {
            callback.onError2(-1, e.getMessage());
            return;
        }
        callback.onDeviceParams(JsonListParser.parseDeviceParams(reported));
    }

    @Override
    public void onName(String error) {
        callback.onError2(-1, error);
    }
}
