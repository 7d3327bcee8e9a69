/*
 * Click handler that passes a camera and its parameters to the hosting adapter's deviceListener,
 * and does nothing while that listener is null. The host, camera and parameters are fixed at
 * construction, but the listener is read from the host at click time, so one set later still takes
 * effect. Every action value leads to the same call.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.fragment.ActionCallback;

public final class CardClickListener implements View.OnClickListener {
    public final int action;
    public final HomeDeviceAdapter host;
    public final CameraInfo cameraInfo;
    public final DeviceParams params;

    public CardClickListener(HomeDeviceAdapter host, CameraInfo cameraInfo, DeviceParams params, int action) {
        this.action = action;
        this.host = host;
        this.cameraInfo = cameraInfo;
        this.params = params;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ActionCallback deviceListener = host.deviceListener;
                if (deviceListener != null) {
                    deviceListener.setCameraSettingItemHost(cameraInfo, params);
                }
                break;
            default:
                ActionCallback deviceListener2 = host.deviceListener;
                if (deviceListener2 != null) {
                    deviceListener2.setCameraSettingItemHost(cameraInfo, params);
                }
                break;
        }
    }
}
