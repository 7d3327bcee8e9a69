/*
 * Once a device settings request succeeds, this callback copies the value that was sent into the
 * matching field of the manager's cached DeviceParams, then tells the ResultCallback. On failure
 * it passes the code and message straight on. The type given to the constructor picks the setter
 * used in onSuccess. Every branch calls callback.onSuccess whether or not deviceParams is null, so
 * the local cache is updated only when one is loaded.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;
import app.device.DeviceJsonParser;
import app.device.JsonListParser;
import app.json.SafeJsonObject;

public final class DeviceParamSetter implements TextCallback {
    // Selects which DeviceParams setting is stored on success.
    public final int type;
    /**
     * Holds the deviceParams cache, which is read when onSuccess runs rather than at construction,
     * so a cache loaded after this object was built is still updated.
     */
    public final DeviceManager config;
    /**
     * The string to store. Most branches store it as it is; type 8 wraps it in a url field, and
     * type 9 also parses it into a list.
     */
    public final String value;
    public final ResultCallback callback;

    public DeviceParamSetter(DeviceManager config, String value, ResultCallback callback, int type) {
        this.type = type;
        this.config = config;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void onError(int code, String message) {
        // Every case forwards the same code and message, so type has no effect on error handling;
        // only onSuccess depends on it.
        switch (this.type) {
            case 0:
                callback.onError2(code, message);
                return;
            case 1:
                callback.onError2(code, message);
                return;
            case 2:
                callback.onError2(code, message);
                return;
            case 3:
                callback.onError2(code, message);
                return;
            case 4:
                callback.onError2(code, message);
                return;
            case 5:
                callback.onError2(code, message);
                return;
            case 6:
                callback.onError2(code, message);
                return;
            case 7:
                callback.onError2(code, message);
                return;
            case 8:
                callback.onError2(code, message);
                return;
            case 9:
                callback.onError2(code, message);
                return;
            case 10:
                callback.onError2(code, message);
                return;
            default:
                callback.onError2(code, message);
                return;
        }
    }

    @Override
    public final void onSuccess(String result) {
        DeviceParams deviceParams;
        DeviceParams deviceParams2;
        switch (this.type) {
            case 0:
                deviceParams = this.config.deviceParams;
                // A null cache is not treated as an error: the caller still gets onSuccess, and
                // only the local copy is skipped.
                if (deviceParams != null) {
                    deviceParams.setTimingRecord(this.value);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 1:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setChimePlanList(this.value);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 2:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    // Type 2 writes into the nested flightParams object, so flightParams must be
                    // set whenever deviceParams is; a null there would throw before
                    // callback.onSuccess runs.
                    deviceParams2.flightParams.setMultiSchedule(this.value);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 3:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setPatrolTimeList(this.value);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 4:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setSoundLightAlarmPlanList(this.value);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 5:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setValviViaPlanList(this.value);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 6:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setTeasePlan(this.value);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 7:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setNewFeedPlan(this.value);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 8:
                deviceParams = this.config.deviceParams;
                if (deviceParams != null) {
                    // Type 8 stores JSON rather than the bare value. For a value of song.mp3, the
                    // stored string is the object {"url":"song.mp3"}.
                    SafeJsonObject safeJsonObject = new SafeJsonObject();
                    safeJsonObject.put("url", this.value);
                    this.config.deviceParams.setCurrentSootheMusic(safeJsonObject.toString());
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 9:
                DeviceManager deviceConfigInfo = this.config;
                DeviceParams deviceParams3 = deviceConfigInfo.deviceParams;
                if (deviceParams3 != null) {
                    String configString = this.value;
                    // Type 9 keeps both the raw config string and the list that JsonListParser
                    // builds from it, so both forms change in the same step.
                    deviceParams3.setPairSettingConfigString(configString);
                    ArrayList list = JsonListParser.parsePairDeviceParams(configString);
                    deviceConfigInfo.deviceParams.setPairDeviceParams(list);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 10:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setSleepTimeList(this.value);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            // Types 12 and 13 make one onSuccess call after the null check instead of one inside
            // it and one after; the outcome is the same.
            case 12:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setOnvifIpConfig(this.value);
                }
                callback.onSuccess();
                return;
            case 13:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setRemainGrainDetect(this.value);
                }
                callback.onSuccess();
                return;
            // Type 11 and any value not listed, whether negative or above 13, land here and store
            // an alarm plan list.
            default:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setAlarmPlanList(this.value);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
        }
    }
}
