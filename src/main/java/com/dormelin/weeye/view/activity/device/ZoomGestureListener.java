/*
 * Pinch listener that turns each scale step into a damped zoom factor and hands it to a new
 * background thread running the activity's zoomRunnable.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.ScaleGestureDetector;

public final class ZoomGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final ZaldaVoActivity activity;

    public ZoomGestureListener(ZaldaVoActivity activity) {
        this.activity = activity;
    }

    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        ZaldaVoActivity zaldaVoActivity = activity;
        zaldaVoActivity.zoomScale = scaleFactor;
        // 缩放系数衰减，放大与缩小使用不同比例
        if (scaleFactor > 1.0f) {
            zaldaVoActivity.zoomScale = (1 + (scaleFactor - 1) / 15);
        } else if (scaleFactor < 1.0f) {
            zaldaVoActivity.zoomScale = (1 + (scaleFactor - 1) / 10);
        }
        // The previous zoom thread is interrupted and replaced, so zoomThread refers to the latest
        // one.
        if (zaldaVoActivity.zoomThread != null) {
            zaldaVoActivity.zoomThread.interrupt();
        }
        zaldaVoActivity.zoomThread = new Thread(zaldaVoActivity.zoomRunnable);
        Thread thread = zaldaVoActivity.zoomThread;
        thread.start();

        // Returning false keeps the detector's reference span, so each getScaleFactor is measured
        // from when scaling began.
        return false;
    }

    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }

}
