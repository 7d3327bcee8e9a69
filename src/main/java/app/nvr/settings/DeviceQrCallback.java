/*
 * Delivers loaded device parameters to NvrController by caching them in its static deviceParams
 * field and publishing them on watchPositionLive. It also copies a non-empty QR code key from the
 * neutral NVR params into the tag of the DeviceState singleton. On error, kind 0 publishes null on
 * watchPositionLive and any other kind publishes false on saveLive, while onSuccess publishes true
 * on saveLive.
 */
package app.nvr.settings;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.NvrNeutralParams;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.ResultCallback;

import app.device.DeviceState;

public final class DeviceQrCallback implements DeviceParamsCallback, ResultCallback {
    public final int kind;
    public final NvrController presenter;

    public DeviceQrCallback(NvrController watchPositionViewModel, int i) {
        this.kind = i;
        this.presenter = watchPositionViewModel;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        // This is stored before the null check, so a null delivery also clears the cached value.
        NvrController.deviceParams = deviceParams;
        NvrController watchPositionViewModel = this.presenter;
        watchPositionViewModel.watchPositionLive.setValue(deviceParams);
        if (deviceParams != null) {
            NvrNeutralParams nvrNeutralParams = deviceParams.nvrNeutralParams;
            String qrCodeKey = nvrNeutralParams == null ? null : nvrNeutralParams.getQrCodeKey();
            if (qrCodeKey != null) {
                DeviceState deviceState = DeviceState.INSTANCE;
                // A null key is filtered out above and an empty key here, so in both cases the
                // previous tag is kept.
                if (!TextUtils.isEmpty(qrCodeKey)) {
                    deviceState.tag = qrCodeKey;
                }
            }
        }
    }

    @Override
    public final void onError2(int errorCode, String message) {
        switch (this.kind) {
            case 0:
                this.presenter.watchPositionLive.setValue(null);
                return;
            default:
                this.presenter.saveLive.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public void onSuccess() {
        this.presenter.saveLive.setValue(Boolean.TRUE);
    }
}
