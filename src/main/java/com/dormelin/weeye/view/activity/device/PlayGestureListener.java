/*
 * Interprets scroll and single-tap gestures on the video surface for several play screens, with
 * the type choosing the activity the held BaseActivity is cast to. In types 0 and 1, a one-finger
 * drag at zoom scale 1 is read as a tilt request using the total offset since the finger went
 * down. At any other scale, the per-event scroll delta pans the zoomed picture through a device
 * controller. In landscape, a scroll can also resize the video views to the stream's aspect ratio.
 * Single taps toggle the tool bars unless they land on specific controls.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.ArrayList;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.util.CommonUtils2;
import app.util.DisplayUtils;

/**
 * Gesture listener shared by the play activities; type selects which activity it serves.
 */
public final class PlayGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * For taps only types 0 and 1 act; type 2, type 3 and any other value leave the tap to the
     * default handling.
     */
    public final int type;
    public final BaseActivity activity;

    public PlayGestureListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * The type value picks the activity the listener is cast to: 0 CameraPlayActivity, 1
     * SingleVideoPlayActivity, 2 ZaldaVoActivity, anything else PairVideoPreviewActivity. A
     * mismatched type throws ClassCastException on the first scroll.
     */
    @Override public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (type) {
            case 0: { CameraPlayActivity a = (CameraPlayActivity) activity;
        
            // Either event may be null, so this case returns before reading either one.
            if (e1 == null || e2 == null){
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            FileLogger.logInfo("click----","5--onScroll");


            // Play mode 2, or no play mode at index 0, leaves the gesture to the default handling
            // with no tilt, pan or resize.
            if (a.playMode == 2){
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            if (a.deviceController.getPlayModeAt(0) == null){
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            // The video views are resized on each scroll only in landscape with wasPlaybackPlaying
            // set.
            if (a.orientation == Configuration.ORIENTATION_LANDSCAPE && a.wasPlaybackPlaying) {


                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) a.glSurfaceView.getLayoutParams();

                // The resolution follows the current stream id; receiveSize holds the width at
                // index 0 and the height at index 1.
                int current_sid = CommonUtils2.getCurrentStreamId(a.sharedPreferences, a.deviceController.cameraInfo);
                ArrayList<Integer> receiveSize = CommonUtils2.getStreamResolution(a.deviceController.cameraInfo, current_sid, a.playMode);
                int screenHeight = DisplayUtils.getRealScreenHeight(a);
                int sreenWidth = DisplayUtils.getDisplayWidth(a);
                int currentWidth = receiveSize.get(0);
                int currentHeight = receiveSize.get(1);

                // Fits the screen height while keeping the aspect ratio, multiplying before
                // dividing to keep integer precision: a 1080 screen height and a 1920x1080 stream
                // give 1080*1920/1080 = 1920. The stream height must be nonzero.
                int playWidth = screenHeight * currentWidth / currentHeight;
                int playHeight = screenHeight;

                layoutParams.width = playWidth;
                layoutParams.height = playHeight;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                // The zoom scale is a float, so it counts as 1 when it lies within 1e-6 of it.
                if (Math.abs(a.currentZoomScale - 1.0f) < 1e-6){
                    a.glSurfaceView.setLayoutParams(layoutParams);
                    a.video_view.setLayoutParams(layoutParams);
                    a.noSdView.setLayoutParams(layoutParams);
                    a.getRecordErrorView.setLayoutParams(layoutParams);
                } else {
                    // When zoomed, the base size fits the screen width instead: a 2340-wide screen
                    // and a 1920x1080 stream give 2340x1316.
                    int width = sreenWidth;
                    int height = sreenWidth * currentHeight / currentWidth;
                    layoutParams.width = width;
                    layoutParams.height = height;

                    // The scaled size replaces the width-fit one only when both checks pass; with
                    // playWidth 1920 and scale 1.5 the test 2340 > 2880 fails, so 2340x1316 stays.
                    if (width > playWidth * a.currentZoomScale && height > width * a.currentZoomScale){
                        layoutParams.width = (int) (playWidth * a.currentZoomScale);
                        layoutParams.height = (int) (width * a.currentZoomScale);
                    }
                    // The same params object goes to all four views, so they share one size.
                    a.glSurfaceView.setLayoutParams(layoutParams);
                    a.video_view.setLayoutParams(layoutParams);
                    a.noSdView.setLayoutParams(layoutParams);
                    a.getRecordErrorView.setLayoutParams(layoutParams);
                }
            }

            // A multi-finger scroll at scale 1 gets neither tilt nor pan and is consumed by the
            // final return true.
            if (Math.abs(a.currentZoomScale - 1.0f) < 1e-6 && e2.getPointerCount() == 1 && e1.getPointerCount() == 1) {
                // Play mode 1 gets no tilt.
                if (a.playMode == 1) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                // These are totals from the down event e1 to now, not the per-event distanceX and
                // distanceY, so the tilt grows with how far the finger has travelled.
                float ex = e2.getX() - e1.getX();
                float ey = e2.getY() - e1.getY();
                // Swipes starting at the top or bottom edge in landscape are consumed without moving the view
                if (a.orientation == Configuration.ORIENTATION_LANDSCAPE && (e1.getRawY() > DisplayUtils.getRealScreenHeight(a) - 30 || e1.getRawY() < 30)) {
                    return true;
                }
                a.deviceController.onTilt(ex, ey);
                FileLogger.logWarn("tag", "onScroll: " + distanceX + ", " + distanceY);
                // After a tilt, the default handling's result is returned instead of true.
                return super.onScroll(e1, e2, distanceX, distanceY);
            } else if (!(Math.abs(a.currentZoomScale - 1.0f) < 1e-6)){
                // When zoomed, the per-event deltas pan the picture through DeviceManager's shared
                // controller if one exists; without it the scroll is simply consumed.
                if (DeviceManager.getInstance().deviceController2 != null) {
                    DeviceManager.getInstance().deviceController2.onScrollDelta(distanceX, distanceY);
                }
            }
            return true;
        
                }
            // Mirrors type 0, with getCurrentPosition in place of playMode, landscapeMode in place
            // of wasPlaybackPlaying, currentScale as the zoom and FrameLayout params.
            case 1: { SingleVideoPlayActivity a = (SingleVideoPlayActivity) activity;
        
            if (e1 == null || e2 == null){
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            FileLogger.logInfo("click----","5--onScroll");


            if (a.getCurrentPosition() == 2){
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            if (a.playController.getPlayMode(0) == null){
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            if (a.orientation == Configuration.ORIENTATION_LANDSCAPE && a.landscapeMode) {


                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) a.glSurfaceView.getLayoutParams();

                int current_sid = CommonUtils2.getCurrentStreamId(a.preferences, a.playController.cameraInfo);
                ArrayList<Integer> receiveSize = CommonUtils2.getStreamResolution(a.playController.cameraInfo, current_sid, a.getCurrentPosition());
                int screenHeight = DisplayUtils.getRealScreenHeight(a);
                int sreenWidth = DisplayUtils.getDisplayWidth(a);
                int currentWidth = receiveSize.get(0);
                int currentHeight = receiveSize.get(1);

                int playWidth = screenHeight * currentWidth / currentHeight;
                int playHeight = screenHeight;

                layoutParams.width = playWidth;
                layoutParams.height = playHeight;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                if (Math.abs(a.currentScale - 1.0f) < 1e-6){
                    a.glSurfaceView.setLayoutParams(layoutParams);
                    a.video_view.setLayoutParams(layoutParams);
                    a.noSdView.setLayoutParams(layoutParams);
                    a.getRecordErrorView.setLayoutParams(layoutParams);
                } else {
                    int width = sreenWidth;
                    int height = sreenWidth * currentHeight / currentWidth;
                    layoutParams.width = width;
                    layoutParams.height = height;

                    if (width > playWidth * a.currentScale && height > width * a.currentScale){
                        layoutParams.width = (int) (playWidth * a.currentScale);
                        layoutParams.height = (int) (width * a.currentScale);
                    }
                    a.glSurfaceView.setLayoutParams(layoutParams);
                    a.video_view.setLayoutParams(layoutParams);
                    a.noSdView.setLayoutParams(layoutParams);
                    a.getRecordErrorView.setLayoutParams(layoutParams);
                }
            }

            if (Math.abs(a.currentScale - 1.0f) < 1e-6 && e2.getPointerCount() == 1 && e1.getPointerCount() == 1) {
                if (a.getCurrentPosition() == 1) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                float ex = e2.getX() - e1.getX();
                float ey = e2.getY() - e1.getY();
                // Swipes starting at the top or bottom edge in landscape are consumed without moving the view
                if (a.orientation == Configuration.ORIENTATION_LANDSCAPE && (e1.getRawY() > DisplayUtils.getRealScreenHeight(a) - 30 || e1.getRawY() < 30)) {
                    return true;
                }
                a.playController.onTilt(ex, ey);
                FileLogger.logWarn("tag", "onScroll: " + distanceX + ", " + distanceY);
                return super.onScroll(e1, e2, distanceX, distanceY);
            } else if (!(Math.abs(a.currentScale - 1.0f) < 1e-6)){
                if (DeviceManager.getInstance().deviceController2 != null) {
                    DeviceManager.getInstance().deviceController2.onScrollDelta(distanceX, distanceY);
                }
            }
            return true;
        
                }
            case 2: { ZaldaVoActivity a = (ZaldaVoActivity) activity;
        
            // While unzoomed both events are read, so a null event there goes to the default
            // handling.
            if (Math.abs(a.scale - 1.0f) < 1e-6 && (e1 == null || e2 == null)) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            // At scale 1 a one-finger scroll goes to the default handling, while a multi-finger
            // one is consumed without panning.
            if (Math.abs(a.scale - 1.0f) < 1e-6 && e2.getPointerCount() == 1 && e1.getPointerCount() == 1) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            } else if (!(Math.abs(a.scale - 1.0f) < 1e-6)){
                // Panning uses this activity's own preview controller, not the DeviceManager one.
                FenrofenDeviceController c = a.controllerHolder.previewManager;
                if (c != null) {
                    c.onScrollDelta(distanceX, distanceY);
                }
            }

            return true;
        
                }
            // Here maxZoomScale decides the zoom state, and an unzoomed one-finger drag tilts
            // nothing; it only logs and returns the default result.
            default: { PairVideoPreviewActivity a = (PairVideoPreviewActivity) activity;
        
            if (e1 == null || e2 == null){
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            if (Math.abs(a.maxZoomScale - 1.0f) < 1e-6 && e2.getPointerCount() == 1 && e1.getPointerCount() == 1) {
                float ex = e2.getX() - e1.getX();
                float ey = e2.getY() - e1.getY();
                FileLogger.logWarn("tag", "onScroll: " + distanceX + ", " + distanceY);
                return super.onScroll(e1, e2, distanceX, distanceY);
            } else if (!(Math.abs(a.maxZoomScale - 1.0f) < 1e-6)){
                if (DeviceManager.getInstance().deviceController2 != null) {
                    DeviceManager.getInstance().deviceController2.onScrollDelta(distanceX, distanceY);
                }
                return true;
            }
            return true;
        
                }
        }
    }

    /**
     * Raw screen coordinates are taken because the tap is tested against the on-screen bounds of
     * named views through isTouchInView.
     */
    @Override public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (type) {
            case 0: { float x = e.getRawX();
        float y = e.getRawY();
        FileLogger.logInfo("click----","4--onSingleTapConfirmed");
        CameraPlayActivity a = (CameraPlayActivity) activity;
        // In portrait every tap toggles the tools; only in landscape does the tap's position
        // matter.
        if (a.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In play mode 2, on the landscape tool bar or on a visible cloud list, the tap is
            // left alone and the tools are not toggled.
            if (a.playMode == 2) {
                return super.onSingleTapConfirmed(e);
            } else if (CameraPlayActivity.isTouchInView(a, a.findViewById(R.id.fl_tools_l), (int) x, (int) y)) {
                return super.onSingleTapConfirmed(e);
            } else if (a.rl_cloud_control.getVisibility() == View.VISIBLE &&
                    CameraPlayActivity.isTouchInView(a, a.findViewById(R.id.rv_cloud), (int) x, (int) y)) {
                return super.onSingleTapConfirmed(e);
            } else if (!CameraInfoUtils.hasMotionZone(a.deviceController.cameraInfo)){
                if (!CameraInfoUtils.hasPtzControl(a.deviceController.cameraInfo)){
                    a.onToolsClicked();
                    return super.onSingleTapConfirmed(e);
                } else if (!"CN".equals(DeviceManager.getInstance().getUser().getCountryCode())) {
                    a.onToolsClicked();
                    return super.onSingleTapConfirmed(e);
                }
            }

            // Taps on the expanded zoom or focus panels do not toggle the tools.
            if (CameraPlayActivity.isTouchInView(a, a.findViewById(R.id.expand_zoom_layout), (int) x, (int) y) ||
                    CameraPlayActivity.isTouchInView(a, a.findViewById(R.id.expand_focus_layout), (int) x, (int) y)) {
                return super.onSingleTapConfirmed(e);
            }
        }

        a.onToolsClicked();
        // Every path returns the default result, so toggling the tools does not by itself mark the
        // tap as consumed.
        return super.onSingleTapConfirmed(e);
    
                }
            // Mirrors type 0, with getCurrentPosition in place of playMode and playController as
            // the camera-info source.
            case 1: { float x = e.getRawX();
        float y = e.getRawY();
        FileLogger.logInfo("click----","4--onSingleTapConfirmed");
        SingleVideoPlayActivity a = (SingleVideoPlayActivity) activity;
        if (a.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (a.getCurrentPosition() == 2) {
                return super.onSingleTapConfirmed(e);
            } else if (SingleVideoPlayActivity.isTouchInView(a, a.findViewById(R.id.fl_tools_l), (int) x, (int) y)) {
                return super.onSingleTapConfirmed(e);
            } else if (a.rl_cloud_control.getVisibility() == View.VISIBLE &&
                    SingleVideoPlayActivity.isTouchInView(a, a.findViewById(R.id.rv_cloud), (int) x, (int) y)) {
                return super.onSingleTapConfirmed(e);
            } else if (!CameraInfoUtils.hasMotionZone(a.playController.cameraInfo)){
                if (!CameraInfoUtils.hasPtzControl(a.playController.cameraInfo)){
                    a.onToolsClicked();
                    return super.onSingleTapConfirmed(e);
                } else if (!"CN".equals(DeviceManager.getInstance().getUser().getCountryCode())) {
                    a.onToolsClicked();
                    return super.onSingleTapConfirmed(e);
                }
            }

            if (SingleVideoPlayActivity.isTouchInView(a, a.findViewById(R.id.expand_zoom_layout), (int) x, (int) y) ||
                    SingleVideoPlayActivity.isTouchInView(a, a.findViewById(R.id.expand_focus_layout), (int) x, (int) y)) {
                return super.onSingleTapConfirmed(e);
            }
        }

        a.onToolsClicked();
        return super.onSingleTapConfirmed(e);
    
                }
            // Both paths return the default result and change nothing.
            case 3: { float x = e.getRawX();
        float y = e.getRawY();
        PairVideoPreviewActivity a = (PairVideoPreviewActivity) activity;
        if (a.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return super.onSingleTapConfirmed(e);
        }
        return super.onSingleTapConfirmed(e);
    
                }
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

}
