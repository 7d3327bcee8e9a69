package com.dormelin.weeye.view.activity.device;

import com.fenrofen.base.view.widget.MotionStateListener;

/**
 * Applies one step for the given target and reposts itself every 500 ms.
 * Kind 0 and 1 act on CameraPlayActivity, other kinds on PairVideoPreviewActivity.
 */
public final class CountdownViewState implements Runnable {
    /**
     * Kinds 0 and 1 need a CameraPlayCallbacks target; other kinds need a PairPreviewCallback
     * target.
     */
    public final int kind;
    public final MotionStateListener target;
    public final int param;

    public CountdownViewState(MotionStateListener target, int param, int kind) {
        this.kind = kind;
        this.target = target;
        this.param = param;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: repeatModeChange((CameraPlayCallbacks) target, param); break;
            case 1: repeatSeek((CameraPlayCallbacks) target, param); break;
            default: repeatZoomStep((PairPreviewCallback) target, param); break;
        }
    }

    private void repeatModeChange(CameraPlayCallbacks state, int param) {
        state.activity.onZoomRequested(param, true);
        // Reposting itself makes this repeat every 500 ms until the runnable is removed from
        // uiHandler.
        state.activity.uiHandler.postDelayed(this, 500L);
    }

    private void repeatSeek(CameraPlayCallbacks state, int b) {
        state.activity.onSeekTo(b);
        state.activity.uiHandler.postDelayed(this, 500L);
    }

    private void repeatZoomStep(PairPreviewCallback state, int param) {
        PairVideoPreviewActivity.adjustZoomStep(state.activity, param, true);
        // Repeats on the activity's handler, so that handler, not uiHandler, is the one that must remove it.
        state.activity.handler.postDelayed(this, 500L);
    }
}
