/*
 * Handles the capture fragment's camera-init result for ScanQRCodeActivity. On success it resizes
 * the scan frame and clears CameraManager's full-screen flag; on failure it only logs the
 * exception.
 */
package com.dormelin.weeye.view.activity.setting.share;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.camera.CameraManager;

import app.device.FileLogger;

public final class CameraInitListener implements CaptureFragment.CameraInitCallBack {

    public final ScanQRCodeActivity activity;

    public CameraInitListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack(Exception e) {
        if (e == null) {
            // Setting the height to the frame's measured width makes it square, but a frame that
            // has not been measured yet would get height 0.
            activity.layoutScanerRect.getLayoutParams().height =
                    activity.layoutScanerRect.getMeasuredWidth();
            CameraManager.get();
            CameraManager.isFullScreen = false;
        } else {
            FileLogger.logError(activity.className, "callBack: " + e);
        }
    }
}
