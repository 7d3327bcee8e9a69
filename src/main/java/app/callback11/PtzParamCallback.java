/*
 * Success callback for PTZ settings that stores value in the cached DeviceParams once the device
 * replies, then notifies the caller. Branch 0 writes the battery limit and any other branch writes
 * the multiple; the reply text is not read. The ResultCallback given must actually be a
 * PtzSettingCallback2, since both success and error paths cast it to that type.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.setting.PtzSettingCallback2;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;

public final class PtzParamCallback implements TextCallback {
    public final int branch;
    public final DeviceManager paramHolder;
    public final int value;
    public final ResultCallback callback;

    public PtzParamCallback(DeviceManager paramHolder, int value, ResultCallback callback, int branch) {
        this.branch = branch;
        this.paramHolder = paramHolder;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String responseText) {
        // deviceParams is read once before the branch. A null cache skips the write on both
        // branches while onSuccess still fires.
        DeviceParams params = paramHolder.deviceParams;
        ResultCallback sink;
        switch (branch) {
            case 0:
                if (params != null) {
                    params.setPtzBatteryLimit(value);
                }
                sink = callback;
                ((PtzSettingCallback2) sink).onSuccess();
                break;
            default:
                if (params != null) {
                    params.setPtzMultiple(value);
                }
                sink = callback;
                ((PtzSettingCallback2) sink).onSuccess();
        }
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        ResultCallback sink;
        // Errors skip the cache and reach onError2 with the same code and message on every branch.
        switch (branch) {
            case 0:
                sink = callback;
                ((PtzSettingCallback2) sink).onError2(errorCode, errorMsg);
                break;
            default:
                sink = callback;
                ((PtzSettingCallback2) sink).onError2(errorCode, errorMsg);
        }
    }
}
