/*
 * Handles the camera lookup that comes before loading alarm data. On success it tags the camera
 * with the host's sourceType as its NVR channel and stores it on the host. It then tells the
 * host's listener, if one is set, and starts loadAlarmData with the returned cloudVideoDays. A
 * failure is logged with its message and code, then reported through AlarmLoader.notifyError.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.Date;

import app.callback.device.CameraAndListCallback;
import app.device.Logger2;

public final class CameraLogCallback implements CameraAndListCallback {
    public final AlarmLoader host;
    public final AlarmQueryParams device;
    public final boolean useCache;
    public final int type;
    public final int position;

    public CameraLogCallback(AlarmLoader host, AlarmQueryParams device, boolean useCache, int type, int position) {
        this.host = host;
        this.device = device;
        this.useCache = useCache;
        this.type = type;
        this.position = position;
    }

    @Override
    public final void onFailure(int errorCode, String message) {
        Logger2.logWarn("logtag", message + errorCode);
        AlarmLoader.notifyError(host, useCache, device, errorCode, message);
    }

    @Override
    public final void onCameraList(CameraInfo cameraInfo, ArrayList cloudVideoDays) {
        cameraInfo.setNvrChannelId(this.host.sourceType);
        this.host.cameraInfo = cameraInfo;

        CameraInfoCallback listener = this.host.listener;

        if (listener != null) {
            listener.onCameraInfo(cameraInfo);
        }

        // selectedDate is read when the reply arrives, not when the request was made, so a date
        // changed in between is the one that gets loaded.
        Date date = this.host.selectedDate;

        this.host.loadAlarmData(type, position, device, date,  cloudVideoDays, useCache);
    }
}
