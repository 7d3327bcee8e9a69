package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;

import org.json.JSONException;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.json.SafeJsonObject;

/**
 * Receives the reported night-light properties ("197" switch, "198" colour, "199" timing, "200"
 * mode, "1014" actual state) asked for by DeviceManager.requestNightLightSetting, stores the ones
 * the device reported in the manager's cached DeviceParams and then tells the screen. With no
 * cached params the parsed params become the cache.
 */
public final class NightLightParamsCallback implements TextCallback {
    public final DeviceManager holder;
    public final ResultCallback callback;

    public NightLightParamsCallback(DeviceManager holder, ResultCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String result) {
        SafeJsonObject json;
        try {
            json = new SafeJsonObject(result, 0);
        } catch (JSONException e) {
            FileLogger.logError(NightLightParamsCallback.class.getSimpleName(), e.getMessage());
            callback.onError2(-1, e.getMessage());
            return;
        }
        DeviceParams reported = app.device.JsonListParser.parseDeviceParams(json);
        DeviceParams params = holder.deviceParams;
        if (params == null) {
            holder.deviceParams = reported;
        } else {
            // Only the keys the device reported replace the cached values.
            if (json.has("197")) {
                params.setRgbLightSwitch(reported.getRgbLightSwitch());
            }
            if (json.has("1014")) {
                params.setRgbLightStatus(reported.getRgbLightStatus());
            }
            if (json.has("198")) {
                params.setRgbLightColor(reported.getRgbLightColor());
            }
            if (json.has("199")) {
                params.setRgbLightTimingEnable(reported.getRgbLightTimingEnable());
                params.setRgbLightTimingFrom(reported.getRgbLightTimingFrom());
                params.setRgbLightTimingTo(reported.getRgbLightTimingTo());
            }
            if (json.has("200")) {
                params.setRgbLightMode(reported.getRgbLightMode());
            }
        }
        callback.onSuccess();
    }

    @Override
    public final void onError(int code, String message) {
        callback.onError2(code, message);
    }
}
