package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.DeviceParamsCallback;

/**
 * The answer of the device state that DetectionSettingActivity loads first when it is opened from
 * a system message or from home (kind 9, as PirActivityCallback does for PirActivity): on the
 * parameters the hidden layout is shown and the screen is built; on an error a failure toast.
 * Both first dismiss the loading view, on the UI thread.
 */
public final class DeviceLoadCallback implements DeviceParamsCallback {
    public final DetectionSettingActivity activity;
    public final int kind;

    public DeviceLoadCallback(DetectionSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onError2(int code, String message) {
        activity.runOnUiThread(() -> {
            activity.dismissLoading();
            activity.showToast(activity.getString(R.string.toast_fail));
        });
    }

    @Override
    public final void onDeviceParams(DeviceParams deviceParams) {
        activity.runOnUiThread(() -> {
            activity.dismissLoading();
            activity.findViewById(R.id.layoutParent).setVisibility(View.VISIBLE);
            activity.onBeforeLoad();
            activity.runAfterLoad();
        });
    }
}
