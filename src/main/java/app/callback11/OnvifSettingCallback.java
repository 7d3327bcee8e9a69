/*
 * After a settings request succeeds, this callback stores a mode integer and a string in the
 * cached DeviceParams, and type chooses which pair of fields. The choices are ONVIF enable and
 * password, RGB light mode and color, or, split on whether mode is 0, the front or main smart
 * polygon ROI or deployment time. The default branch, which the second constructor selects with
 * type 4, also reads the reply. A reply containing "failed" is parsed for an errcode that goes to
 * onError2; otherwise the ONVIF fields are set and the password status is marked 1. Errors for
 * types 0 to 3 pass straight through.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.setting.SettingResultCallback;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.json.SafeJsonObject;

import org.json.JSONException;

public final class OnvifSettingCallback implements TextCallback {
    // Selects which DeviceParams setting is stored on success.
    public final int type;
    public final DeviceManager config;
    /**
     * Its meaning depends on type: the ONVIF enable value for 0 and the default branch, the RGB
     * light mode for 1, and for 2 and 3 a selector in which 0 picks the front variant.
     */
    public final int mode;
    /**
     * The string stored alongside mode: a password for 0 and the default branch, a color for 1, a
     * polygon ROI for 2, a deployment time for 3.
     */
    public final String pwd;
    public final ResultCallback callback;

    public OnvifSettingCallback(DeviceManager config, int mode, String pwd, ResultCallback callback, int type) {
        this.type = type;
        this.config = config;
        this.mode = mode;
        this.pwd = pwd;
        this.callback = callback;
    }

    @Override
    public final void onError(int code, String message) {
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
            default:
                // Type 4 casts the callback to SettingResultCallback. Constructing a non-4 type
                // with another ResultCallback is fine, but type 4 needs that subtype or the cast
                // throws ClassCastException.
                SettingResultCallback callback = (SettingResultCallback) this.callback;
                callback.onError2(code, message);
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        DeviceParams deviceParams;
        String str2;
        DeviceParams deviceParams2;
        switch (this.type) {
            case 0:
                deviceParams = this.config.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setOnvifEnable(this.mode);
                    this.config.deviceParams.setOnvifPwd(this.pwd);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 1:
                deviceParams = this.config.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setRgbLightMode(this.mode);
                    this.config.deviceParams.setRgbLightColor(this.pwd);
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 2:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    // Any nonzero mode, not just 1, selects the non-front setter.
                    if (this.mode == 0) {
                        deviceParams2.setSmartFrontPolygonRoi(this.pwd);
                    } else {
                        deviceParams2.setSmartPolygonRoi(this.pwd);
                    }
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            case 3:
                deviceParams2 = this.config.deviceParams;
                if (deviceParams2 != null) {
                    if (this.mode == 0) {
                        deviceParams2.setSmartDetFrontDeploymentTime(this.pwd);
                    } else {
                        deviceParams2.setSmartDetDeploymentTime(this.pwd);
                    }
                    callback.onSuccess();
                    return;
                }
                callback.onSuccess();
                return;
            default:
                int code;
                SettingResultCallback callback = (SettingResultCallback) this.callback;
                DeviceManager config = this.config;
                String tag = config.tag;
                FileLogger.logInfo(tag, "--->setOnvif2: " + str);
                // A substring check decides failure, so a reply containing the text failed
                // anywhere takes the error path.
                if (str.contains("failed")) {
                    try {
                        // The error is nested: the top object's iot object holds, under the key
                        // read here, a string that is itself JSON carrying errcode.
                        SafeJsonObject response = new SafeJsonObject(str, 0);
                        str2 = response.optSafeJSONObject("iot").optString("865");
                        SafeJsonObject errorObj = new SafeJsonObject(str2, 0);
                        code = errorObj.optInt("errcode");
                        FileLogger.logInfo(tag, "--->setOnvif2: " + str2);
                    } catch (JSONException err) {
                        // A malformed reply is rethrown as an unchecked exception, so onError2 is
                        // not called and the exception reaches whoever invoked onSuccess.
                        throw new RuntimeException(err);
                    }
                    callback.onError2(code, "failed");
                    return;
                }
                deviceParams2 = config.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setOnvifEnable(this.mode);
                    config.deviceParams.setOnvifPwd(this.pwd);
                    // Unlike type 0, this branch also sets the ONVIF password status to 1 after a
                    // save that did not fail.
                    config.deviceParams.setOnvifPwdStatus(1);
                }
                callback.onSuccess();
                return;
        }
    }

    /**
     * Always builds type 4. Requiring a SettingResultCallback here matches the cast in the
     * default branches.
     */
    public OnvifSettingCallback(DeviceManager config, SettingResultCallback callback, int mode, String pwd) {
        this.type = 4;
        this.config = config;
        this.callback = callback;
        this.mode = mode;
        this.pwd = pwd;
    }
}
