/*
 * Forwards start, progress and stop events from a zoom and focus control. Start passes value 1
 * with "stop" and progress passes the current value with "focus". Kind 1 sends both through
 * DeviceInfoHolder.sendSettingValue, while kind 0 and every other kind use
 * PlayVideoControlMode.sendIntSetting. On stop the activity's expand_zoom_layout is collapsed.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MotionStateListener;

import app.zaldavo.DeviceInfoHolder;
import app.zaldavo.PlayVideoControlMode;

/**
 * Zoom and focus control callbacks for CameraPlayActivity (kind 0),
 * PairVideoPreviewActivity (kind 1) and SingleVideoPlayActivity (other kinds).
 */
public final class PlayerControlCallback implements MotionStateListener {
    public final int kind;
    public final BaseActivity activity;

    public PlayerControlCallback(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStart2() {
        switch (kind) {
            case 0: PlayVideoControlMode.sendIntSetting(1, "stop"); break;
            case 1: DeviceInfoHolder.sendSettingValue(1, "stop"); break;
            default: PlayVideoControlMode.sendIntSetting(1, "stop"); break;
        }
    }

    @Override
    public final void onStop3() {
        switch (kind) {
            // The cast follows kind, so an activity of another type throws ClassCastException when
            // the motion stops.
            case 0: resetZoomLayout(((CameraPlayActivity) activity)); break;
            case 1: resetZoomLayout(((PairVideoPreviewActivity) activity)); break;
            default: resetZoomLayout(((SingleVideoPlayActivity) activity)); break;
        }
    }

    @Override
    public final void onProgress(int i) {
        switch (kind) {
            case 0: PlayVideoControlMode.sendIntSetting(i, "focus"); break;
            case 1: DeviceInfoHolder.sendSettingValue(i, "focus"); break;
            default: PlayVideoControlMode.sendIntSetting(i, "focus"); break;
        }
    }

    private static void resetZoomLayout(CameraPlayActivity cameraActivity) {
        cameraActivity.expand_zoom_layout.collapse();
    }

    private static void resetZoomLayout(PairVideoPreviewActivity previewActivity) {
        previewActivity.expand_zoom_layout.collapse();
    }

    private static void resetZoomLayout(SingleVideoPlayActivity videoActivity) {
        videoActivity.expand_zoom_layout.collapse();
    }
}
