/*
 * Completes the switch between the zoom control's two views when an animation ends. Mode 0 hides
 * the linear container and tells the preview activity it is in arc mode by setting
 * ignoreZoomChange to true. Any other mode hides the arc scale view and sets that flag back to
 * false. Both branches log the new mode, and do nothing more than hide the view when no zoom
 * listener is set.
 */
package app.zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.device.FileLogger;

import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.dormelin.weeye.view.activity.device.PairPreviewCallback;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;

public final class ArcModeAnimListener extends AnimatorListenerAdapter {
    /**
     * 0 selects the switch into arc mode; every other value means the switch back to the linear
     * view.
     */
    public final int mode;
    public final CameraZoomControl zoomControl;

    public ArcModeAnimListener(CameraZoomControl zoomControl, int mode) {
        this.mode = mode;
        this.zoomControl = zoomControl;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                CameraZoomControl zoomControl = this.zoomControl;
                zoomControl.linearContainer.setVisibility(View.INVISIBLE);
                ZoomScaleCallback callback = zoomControl.zoomChangeListener;
                if (callback != null) {
                    // The listener is cast to PairPreviewCallback, so any other ZoomScaleCallback
                    // implementation would throw ClassCastException here.
                    PairVideoPreviewActivity pairVideoPreviewActivity = ((PairPreviewCallback) callback).activity;
                    FileLogger.logError(pairVideoPreviewActivity.className, "isArcMode: true");
                    pairVideoPreviewActivity.ignoreZoomChange = true;
                    return;
                }
                return;
            default:
                CameraZoomControl cameraZoomControl = this.zoomControl;
                // Only the arc view is hidden here; this listener does not make the linear
                // container visible again.
                cameraZoomControl.arcScaleView.setVisibility(View.INVISIBLE);
                ZoomScaleCallback zoomCallback = cameraZoomControl.zoomChangeListener;
                if (zoomCallback != null) {
                    PairVideoPreviewActivity videoPreviewActivity = ((PairPreviewCallback) zoomCallback).activity;
                    FileLogger.logError(videoPreviewActivity.className, "isArcMode: false");
                    videoPreviewActivity.ignoreZoomChange = false;
                    return;
                }
                return;
        }
    }
}
