/*
 * Forwards a setting write's text result and, on success, copies the value that was sent into the
 * DeviceManager's cached DeviceParams. settingType picks the field: 0 is pet sound, 1 is camera
 * control, and any other number, for example 2 or -1, is the PTZ preset. Errors go straight
 * through and leave the cache as it was.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.TextCallback;

public final class ParamSettingCallback implements TextCallback {
    public final TextCallback callback;
    public final DeviceManager holder;
    public final String value;
    public final int settingType;

    public ParamSettingCallback(int i, String str, DeviceManager deviceManager, TextCallback textCallback) {
        this.settingType = i;
        this.holder = deviceManager;
        this.value = str;
        this.callback = textCallback;
    }

    @Override // app.callback.device.TextCallback
    public final void onError(int i, String str) {
        switch (this.settingType) {
            case 0:
                this.callback.onError(i, str);
                return;
            case 1:
                this.callback.onError(i, str);
                return;
            default:
                this.callback.onError(i, str);
                return;
        }
    }

    @Override // app.callback.device.TextCallback
    public final void onSuccess(String str) {
        switch (this.settingType) {
            case 0:
                // If params were never cached, only the callback runs, and the next fetch supplies
                // the value.
                DeviceParams deviceParams = this.holder.deviceParams;
                if (deviceParams != null) {
                    deviceParams.setPetSoundSetting(this.value);
                }
                this.callback.onSuccess(str);
                return;
            case 1:
                DeviceParams deviceParams2 = this.holder.deviceParams;
                if (deviceParams2 != null) {
                    deviceParams2.setCameraControl(this.value);
                }
                this.callback.onSuccess(str);
                return;
            // default covers every settingType other than 0 and 1, so an unexpected type still
            // writes the PTZ preset.
            default:
                DeviceParams deviceParams3 = this.holder.deviceParams;
                if (deviceParams3 != null) {
                    deviceParams3.setPtzPreset(this.value);
                }
                this.callback.onSuccess(str);
                return;
        }
    }
}
