/*
 * Bridges the NVR service interface to the SDK. Parameter requests go to FenrofenUser, and their
 * result or failure comes back through the caller's DeviceParamsCallback. Channel lists are built
 * by NvrDeviceUtil.
 */
package com.fenrofen.device.aroute_skip;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.nvr.INvrService;
import com.fenrofen.device.nvr.util.NvrDeviceUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;

import java.util.List;

import app.callback.device.DeviceParamsCallback;

/**
 * Registered with ARouter under this path, so the home lists reach the NVR's parameters and
 * channels through INvrService without a compile-time reference to the device module.
 */
@Route(path = "/device/nvr/service/get")
public class NvrServiceImpl implements INvrService {
    /**
     * Left empty because the service needs no setup.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void requestNvrParams(CameraInfo cameraInfo, final DeviceParamsCallback deviceParamsCallback) {
        // The request runs through the SDK and answers later through the anonymous callback. On
        // success the parameters go to onDeviceParams; on failure the SDK's error code and message
        // go unchanged to onError2.
        FenrofenUser.getInstance().getDeviceParams(cameraInfo, new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                deviceParamsCallback.onDeviceParams(deviceParams);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                deviceParamsCallback.onError2(errorCode, errorMsg);
            }
        });
    }

    @Override
    public List<CameraInfo> dealChannelList(Context activity, DeviceParams deviceParams, CameraInfo nvrCameraInfo) {
        // Hands off entirely to NvrDeviceUtil's single instance and returns its list as is.
        return NvrDeviceUtil.INSTANCE.dealChannelList(activity, deviceParams, nvrCameraInfo);
    }
}
