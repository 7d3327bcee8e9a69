/*
 * Receives the camera lookup made for an alarm request and hands the request on to
 * AlarmLoader.getDataByType, along with the mode, query, timestamp, useCache flag, list and
 * position captured at creation. A failure is reported through AlarmLoader.notifyError with
 * useCache and the query.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.CameraAndListCallback;

public final class CameraListCallback implements CameraAndListCallback {
    public final AlarmLoader host;
    public final int mode;
    public final AlarmQueryParams query;
    public final long timestamp;
    public final boolean useCache;
    public final List list;
    public final int position;

    public CameraListCallback(AlarmLoader host, int mode, AlarmQueryParams query, long timestamp, boolean useCache, List list, int position) {
        this.host = host;
        this.mode = mode;
        this.query = query;
        this.timestamp = timestamp;
        this.useCache = useCache;
        this.list = list;
        this.position = position;
    }

    @Override
    public final void onFailure(int errorCode, String message) {
        AlarmLoader.notifyError(host, useCache, query, errorCode, message);
    }

    @Override
    public final void onCameraList(CameraInfo cameraInfo, ArrayList cloudVideoDays) {
        // Both host fields are set before the forward, so code run by getDataByType already sees
        // the history flag and the new camera.
        host.hasHistory = true;
        host.cameraInfo = cameraInfo;

        this.host.getDataByType(this.mode, this.query, cameraInfo, this.timestamp, this.useCache, this.list, this.position);
    }
}
