package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;

/**
 * Completion handler for a setting written through the cloud (IoT shadow, IoT config or HTTP). On
 * success the kind picks the cached DeviceParams field that takes value, then the callback is
 * told; a failure goes to the callback unchanged. The owner is the DeviceManager or
 * DeviceManager2 whose cached params are updated; kinds whose setting has no cached field only
 * pass the result on.
 */
public final class DeviceParamCallback2 implements TextCallback {
    public final Object owner;
    public final int value;
    public final ResultCallback callback;
    public final int kind;

    public DeviceParamCallback2(Object owner, int value, ResultCallback callback, int kind) {
        this.owner = owner;
        this.value = value;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onError(int code, String message) {
        callback.onError2(code, message);
    }

    @Override
    public void onSuccess(String result) {
        DeviceParams params = owner instanceof DeviceManager ? ((DeviceManager) owner).deviceParams
                : owner instanceof DeviceManager2 ? ((DeviceManager2) owner).deviceParams : null;
        // The cached params may not be loaded yet; the caller still hears of the success.
        if (params != null) {
            switch (kind) {
                case 1:
                    params.setPirDetSensitivity(value);
                    params.setPirDetLevel(value);
                    break;
                case 2:
                    params.setHumanDetLevel(value);
                    break;
                case 4:
                    params.setAlarmFrequency(value);
                    break;
                case 5:
                    params.setCryDetEnable(value);
                    break;
                case 6:
                    params.setAbnormalNoiseEnable(value);
                    break;
                case 10:
                    params.setHumanDetEnable(value);
                    break;
                case 11:
                    params.setAnimalDetEnable(value);
                    break;
                case 12:
                    params.setHumanDetDayEnable(value);
                    break;
                case 13:
                    params.setHumanDetNightEnable(value);
                    break;
                case 17:
                    params.setSelectSim(value);
                    break;
                case 19:
                    params.setCloudUploadEnable(value);
                    break;
                case 22:
                    params.flightParams.setLinkLightingEnable(value);
                    break;
                case 23:
                    params.flightParams.setLinkSirenEnable(value);
                    break;
                case 24:
                    params.setPetAlarmEnable(value);
                    break;
                case 25:
                    params.setFullTimeFrameRate(value);
                    break;
                case 28:
                    params.setMusicCyclical(value);
                    break;
                case 29:
                    params.setDoublePirStatus(value);
                    break;
                default:
                    break;
            }
        }
        callback.onSuccess();
    }
}
