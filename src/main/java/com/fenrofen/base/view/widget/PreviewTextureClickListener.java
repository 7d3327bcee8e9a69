/*
 * Passes PairTextureView gestures on to a PreviewMultipleTextureMotionLayout. Zoom steps go to the
 * layout's click listener, and vertical and full-screen clicks go to notifyLayoutClick. Long
 * presses go to dispatchPtzMove with the press coordinates.
 */
package com.fenrofen.base.view.widget;

import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.view.activity.device.PairPreviewCallback;

import com.fenrofen.sdk.utils.Logger;

public final class PreviewTextureClickListener implements PairTextureView.OnSurfaceViewClickListener {

    public final PreviewMultipleTextureMotionLayout layout;

    public PreviewTextureClickListener(PreviewMultipleTextureMotionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void zoomSpecial(double zoom) {
        // The zoom is dropped when touch is disabled or no listener is set. A listener that is not
        // a PairPreviewCallback throws ClassCastException.
        if (layout.touchEnabled) {
            PreviewCallbackMarker listener = layout.onLayoutClickListener;
            if (listener != null) {
                ((PairPreviewCallback) listener).onZoomStep(zoom);
            }
        }
    }

    @Override
    public void onVerticalClick() {
        int i = PreviewMultipleTextureMotionLayout.DEFAULT_PIP_MODE;
        layout.notifyLayoutClick();
    }

    @Override
    public void onFullClick() {
        Logger.i("dbg", "3");
        int i = PreviewMultipleTextureMotionLayout.DEFAULT_PIP_MODE;
        layout.notifyLayoutClick();
    }

    @Override
    public void onLongClick(double x, double y) {
        PreviewMultipleTextureMotionLayout.dispatchPtzMove(layout, x, y);
    }
}
