/*
 * Mirrors a successful direct write to the device into the owner's cached DeviceParams, then
 * reports it. Only onSuccess touches the cache, and it updates the field before telling the
 * callback. onError2 forwards the failure and leaves the cache as it was. If the owner is neither
 * manager type, nothing is cached, but the callback is still told.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.ResultCallback;

/**
 * Completion handler for a setting written straight to the device (the P2P route). On success the
 * kind picks the cached DeviceParams field that takes value, then the callback is told; a failure
 * goes to the callback unchanged. The owner is the DeviceManager or DeviceManager2 whose cached
 * params are updated. The kinds are those of AddDeviceClickListener, the same step's other name.
 */
public final class DeviceParamNoArgCallback implements ResultCallback {
    /**
     * Held as Object so either manager type fits; the instanceof chain in onSuccess picks whose
     * deviceParams is used, and any other type yields null.
     */
    public final Object owner;
    /**
     * Written to the chosen field exactly as given, with no range check; for example, kind 24 with
     * value 1 calls setMirrorEnable(1).
     */
    public final int value;
    public final ResultCallback callback;
    /**
     * Selects the field to update: the ids 0 to 28 each have a case, and any other value, negative
     * ones included, falls to the sleep mode setter.
     */
    public final int kind;

    public DeviceParamNoArgCallback(Object owner, int value, ResultCallback callback, int kind) {
        this.owner = owner;
        this.value = value;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onError2(int code, String message) {
        // On failure the cached params are left untouched, so they keep the last value confirmed
        // by the device.
        callback.onError2(code, message);
    }

    @Override
    public void onSuccess() {
        DeviceParams params = owner instanceof DeviceManager ? ((DeviceManager) owner).deviceParams
                : owner instanceof DeviceManager2 ? ((DeviceManager2) owner).deviceParams : null;
        // The cached params may not be loaded yet; the caller still hears of the success.
        if (params != null) {
            // The cloud route's kind 1 sets both PIR fields at once; here kind 1 sets only the
            // detection level and kind 2 only the sensitivity.
            switch (kind) {
                case 0:
                    params.setH265Enable(value);
                    break;
                case 1:
                    params.setPirDetLevel(value);
                    break;
                case 2:
                    params.setPirDetSensitivity(value);
                    break;
                case 3:
                    params.setAlarmFrequency(value);
                    break;
                case 4:
                    params.setCryDetEnable(value);
                    break;
                case 5:
                    params.setAbnormalNoiseEnable(value);
                    break;
                case 6:
                    params.setWorkMode(value);
                    break;
                case 7:
                    params.setMicrophone(value);
                    break;
                case 8:
                    params.setHumanDetEnable(value);
                    break;
                case 9:
                    params.setHumanDetDayEnable(value);
                    break;
                case 10:
                    params.setHumanDetNightEnable(value);
                    break;
                case 11:
                    params.setHumanFrameEnable(value);
                    break;
                case 12:
                    params.setHumanTrackEnable(value);
                    break;
                case 13:
                    params.setSpeakVolume(value);
                    break;
                case 14:
                    params.setWirelessChimeEnable(value);
                    break;
                case 15:
                    params.setCloudUploadEnable(value);
                    break;
                case 16:
                    // Kinds 16 to 20 write into the nested flightParams object rather than into
                    // DeviceParams itself.
                    params.flightParams.setLightStatus(value);
                    break;
                case 17:
                    params.flightParams.setBrightness(value);
                    break;
                case 18:
                    params.flightParams.setLinkLightingEnable(value);
                    break;
                case 19:
                    params.flightParams.setLinkSirenEnable(value);
                    break;
                case 20:
                    params.flightParams.setLinkSirenEnable(value);
                    break;
                case 21:
                    params.setDoublePirStatus(value);
                    break;
                case 22:
                    params.setRelayEnable(value);
                    break;
                case 23:
                    params.setRemoveProtectEnable(value);
                    break;
                case 24:
                    params.setMirrorEnable(value);
                    break;
                case 25:
                    params.setLedEnable(value);
                    break;
                case 26:
                    params.setMechanicalChimeEnable(value);
                    break;
                case 27:
                    params.setDayNightMode(value);
                    break;
                case 28:
                    params.setFullColorMode(value);
                    break;
                // Negative kinds land here as well; for example, kind -1 with value 0 calls
                // setSleepMode(0).
                default:
                    // The kinds above 28 (the sleep switch) land here.
                    params.setSleepMode(value);
                    break;
            }
        }
        // Runs after the switch, so the cache already holds the new value when the callback
        // reacts.
        callback.onSuccess();
    }
}
