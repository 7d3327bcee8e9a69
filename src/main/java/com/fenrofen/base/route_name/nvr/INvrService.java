/*
 * Declares an ARouter provider with two operations: an asynchronous parameter request for a
 * CameraInfo that reports through a DeviceParamsCallback, and a conversion of DeviceParams plus a
 * parent CameraInfo into a CameraInfo list.
 */
package com.fenrofen.base.route_name.nvr;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.List;

import app.callback.device.DeviceParamsCallback;

public interface INvrService extends IProvider {
    void requestNvrParams(CameraInfo cameraInfo, final DeviceParamsCallback deviceParamsCallback);
    /**
     * Takes a Context together with the parent CameraInfo, so the returned entries can be built
     * against that parent and the caller's Context.
     */
    List<CameraInfo> dealChannelList(Context activity, DeviceParams deviceParams, CameraInfo nvrCameraInfo);
}
