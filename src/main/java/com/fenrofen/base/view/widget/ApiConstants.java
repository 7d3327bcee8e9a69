package com.fenrofen.base.view.widget;

import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.view.activity.device.PairPreviewCallback;

import app.device.FileLogger;

/**
 * Forwards texture view clicks and zoom events to a PreviewMultipleTextureMotionLayout.
 */
public final class ApiConstants implements PairTextureView.OnSurfaceViewClickListener {
    
    public final PreviewMultipleTextureMotionLayout motionLayout;

    public ApiConstants(PreviewMultipleTextureMotionLayout motionLayout) {
        this.motionLayout = motionLayout;
    }

    @Override
    public void onLongClick(double mZoom, double period) {
        PreviewMultipleTextureMotionLayout.dispatchPtzMove(motionLayout, mZoom, period);
    }

    @Override
    public void zoomSpecial(double zoomLevel) {
        // Zoom steps are ignored while touch is disabled or no callback is set; the callback must
        // be a PairPreviewCallback.
        if (motionLayout.touchEnabled) {
            PreviewCallbackMarker callback = motionLayout.onLayoutClickListener;
            if (callback != null) {
                ((PairPreviewCallback) callback).onZoomStep(zoomLevel);
            }
        }
    }

    @Override
    public void onFullClick() {
        FileLogger.logError("wwk", "4");
        motionLayout.notifyLayoutClick();
    }

    @Override
    public void onVerticalClick() {
        motionLayout.notifyLayoutClick();
    }
}
