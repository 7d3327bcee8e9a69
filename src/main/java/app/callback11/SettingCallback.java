/*
 * Completes a single device-setting change. Once the request succeeds, the new int is written into
 * the DeviceManager's cached DeviceParams and the ResultCallback is told of success. The index
 * picks which setting is written, one per case from relay enable at 0 to full-colour mode at 15,
 * and every other index, negative ones included, writes sleep mode. The cache is updated before
 * the callback fires, so code reacting to onSuccess sees the new value. Failures leave the cache
 * untouched and are forwarded as they come.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;

public final class SettingCallback implements TextCallback {
    /**
     * Its deviceParams field is read when the reply arrives, not at construction, so whichever
     * params object is current then is the one updated.
     */
    public final DeviceManager deviceHolder;
    public final ResultCallback callback;
    /**
     * Selects the setter. It must match the setting the request changed, since nothing here checks
     * it against the reply.
     */
    public final int index;
    /**
     * Passed as-is to the chosen setter. The reply text is not consulted.
     */
    public final int value;

    /**
     * Parameter order differs from field order: value comes second and index last.
     */
    public SettingCallback(DeviceManager deviceManager, int value, ResultCallback resultCallback, int index) {
        this.index = index;
        this.deviceHolder = deviceManager;
        this.value = value;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(String result) {
        // Example: index 3 with value 40 calls setWarmLightBri(40) on the cached params and then
        // onSuccess().
        switch (this.index) {
            case 0: {
                DeviceParams params = this.deviceHolder.deviceParams;
                // With no cached params yet, the write is skipped but success is still reported,
                // so the callback alone does not show whether the cache changed.
                if (params != null) {
                    params.setRelayEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 1: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setRemoveProtectEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 2: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setRgbLightSwitch(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 3: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setWarmLightBri(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 4: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setHomekitEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Cases 5 and 6 differ only in the setter, dog versus cat alarm, with the same null
            // check and callback order.
            case 5: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setPetDogAlarm(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 6: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setPetCatAlarm(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Each case repeats one pattern: read the cached params, set the value if they are
            // non-null, then report success. Adding a setting means a new case placed before
            // default.
            case 7: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setCoverDetEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 8: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setDownDetEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 9: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setBabyMusicSoothes(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 10: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setPtzLinkage(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 11: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setMirrorEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 12: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setLedEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 13: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setMechanicalChimeEnable(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            case 14: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setDayNightMode(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // 15 is the highest explicit index, so 16 and above fall through to default.
            case 15: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setFullColorMode(this.value);
                }
                this.callback.onSuccess();
                return;
            }
            // Catch-all: an index outside 0–15, such as 16 or -1, still writes value as the sleep
            // mode.
            default: {
                DeviceParams params = this.deviceHolder.deviceParams;
                if (params != null) {
                    params.setSleepMode(this.value);
                }
                this.callback.onSuccess();
                return;
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        // Every branch, default included, makes the same onError2 call with the unchanged code and
        // message, so the index has no effect on failures.
        switch (this.index) {
            case 0:
                this.callback.onError2(code, message);
                return;
            case 1:
                this.callback.onError2(code, message);
                return;
            case 2:
                this.callback.onError2(code, message);
                return;
            case 3:
                this.callback.onError2(code, message);
                return;
            case 4:
                this.callback.onError2(code, message);
                return;
            case 5:
                this.callback.onError2(code, message);
                return;
            case 6:
                this.callback.onError2(code, message);
                return;
            case 7:
                this.callback.onError2(code, message);
                return;
            case 8:
                this.callback.onError2(code, message);
                return;
            case 9:
                this.callback.onError2(code, message);
                return;
            case 10:
                this.callback.onError2(code, message);
                return;
            case 11:
                this.callback.onError2(code, message);
                return;
            case 12:
                this.callback.onError2(code, message);
                return;
            case 13:
                this.callback.onError2(code, message);
                return;
            case 14:
                this.callback.onError2(code, message);
                return;
            case 15:
                this.callback.onError2(code, message);
                return;
            default:
                this.callback.onError2(code, message);
                return;
        }
    }
}
