package com.fenrofen.sdk.listener;

import com.fenrofen.sdk.bean.CameraInfo;

/** Cameras found by a LAN search, the search progress, and its end. */
public interface CameraSearchListener {
    void onCameraSearchDetected(CameraInfo info);

    void onRefreshProgress(int progress);

    void onCameraSearchFinished();
}
