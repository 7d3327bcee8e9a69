/*
 * Adapts a TextCallback into a ResultCallback for settings that carry two ints. When the device
 * confirms, the selected branch writes value and subValue into the DeviceParams cache of a
 * DeviceManager2 and then forwards success. Selectors 0 to 2 store the two ints in two fields, 3
 * to 5 use value to choose between a front and a non-front field, and the default packs both into
 * a JSON string. The response text is ignored, and errors bypass the cache.
 */
package app.callback11;

import app.json.JsonObjectWrapper;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.setting.SettingResultCallback;

// Stores a confirmed pair of setting values selected by caseId in the cached device params, then forwards the result.
public final class PtzTouchListener2 implements app.callback.device.TextCallback {
    /**
     * 0 through 5 are numbered branches; any other number runs the default in both callbacks.
     */
    public final int caseId;

    public final DeviceManager2 holder;

    public final int value;

    public final int subValue;

    public final app.callback.device.ResultCallback callback;

    /**
     * Argument order is holder, value, subValue, callback, selector. Three of these are ints, so a
     * misordered call still compiles; for example, (holder, 1, 3, cb, 0) writes 1 to the
     * motion-detect enable field and 3 to its sensitivity.
     */
    public PtzTouchListener2(DeviceManager2 activity, int metrics, int clock, app.callback.device.ResultCallback ruleLabelManager, int method) {
        this.caseId = method;
        this.holder = activity;
        this.value = metrics;
        this.subValue = clock;
        this.callback = ruleLabelManager;
    }

    @Override
    public final void onError(int errorNumber, String errorName) {
        switch (this.caseId) {
            case 0:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 1:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 2:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 3:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 4:
                this.callback.onError2(errorNumber, errorName);
                return;
            case 5:
                this.callback.onError2(errorNumber, errorName);
                return;
            // Only the default branch casts the callback to SettingResultCallback; passing
            // another callback type with a selector outside 0 to 5 throws ClassCastException.
            default:
                ((SettingResultCallback) this.callback).onError4(errorNumber, errorName);
                return;
        }
    }

    @Override
    public final void onSuccess(String okBean) {
        switch (this.caseId) {
            case 0: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setMotionDetEnable(this.value);
                    this.holder.deviceParams.setMotionDetSensitivity(this.subValue);
                }
                this.callback.onSuccess();
                return;
            }
            case 1: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setSoundDetEnable(this.value);
                    this.holder.deviceParams.setSoundDetSensitivity(this.subValue);
                }
                this.callback.onSuccess();
                return;
            }
            case 2: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setSdRecordType(this.value);
                    this.holder.deviceParams.setSdRecordDuration(this.subValue);
                }
                this.callback.onSuccess();
                return;
            }
            case 3: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    // In selectors 3 to 5, value acts as a side switch rather than a stored value.
                    // 0 picks the front setter and every other number, such as 1 or 2, picks the
                    // plain setter, while subValue is what gets stored.
                    int side = this.value;
                    int newValue = this.subValue;
                    if (side == 0) {
                        deviceParams.setSmartDetFrontEnable(newValue);
                    } else {
                        deviceParams.setSmartDetEnable(newValue);
                    }
                }
                this.callback.onSuccess();
                return;
            }
            case 4: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    int side = this.value;
                    int newValue = this.subValue;
                    if (side == 0) {
                        deviceParams.setSmartDetFrontFrameEnable(newValue);
                    } else {
                        deviceParams.setSmartDetFrameEnable(newValue);
                    }
                }
                this.callback.onSuccess();
                return;
            }
            case 5: {
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    int side = this.value;
                    int newValue = this.subValue;
                    if (side == 0) {
                        deviceParams.setSmartDetFrontSensitivity(newValue);
                    } else {
                        deviceParams.setSmartDetSensitivity(newValue);
                    }
                }
                this.callback.onSuccess();
                return;
            }
            default: {
                DeviceManager2 manager = this.holder;
                // The default stores the text form of a JSON object with enable set to value and
                // mode set to subValue, so readers of that field must parse it rather than read
                // ints.
                if (manager.deviceParams != null) {
                    JsonObjectWrapper json = new JsonObjectWrapper();
                    json.put("enable", this.value);
                    json.put("mode", this.subValue);
                    manager.deviceParams.setRemainGrainDetect(json.toString());
                }
                ((SettingResultCallback) this.callback).onSuccess();
                return;
            }
        }
    }
}
