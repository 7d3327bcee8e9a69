package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CameraInfo;

/**
 * Callback receiving a {@link CameraInfo}.
 */
public interface CameraInfoCallback {
    /**
     * Receives the camera info once it is available.
     */
    void onCameraInfo(CameraInfo camera);
}
