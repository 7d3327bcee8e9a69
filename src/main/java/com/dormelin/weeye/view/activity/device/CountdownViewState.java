package com.dormelin.weeye.view.activity.device;

import com.fenrofen.base.view.widget.MotionStateListener;

/**
 * Applies one step for the given target and reposts itself every 500 ms.
 * Kind 0 and 1 act on CameraPlayActivity, other kinds on PairVideoPreviewActivity.
 */
public final class CountdownViewState implements Runnable {
    /**
     * Kinds 0 and 1 need a CameraPlayCallbacks target; other kinds need a CountdownViewState0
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
            default: repeatZoomStep((CountdownViewState0) target, param); break;
        }
    }

    private void repeatModeChange(CameraPlayCallbacks state, int param) {
        state.activity.onModeChanged(param, true);
        // Reposting itself makes this repeat every 500 ms until the runnable is removed from
        // uiHandler.
        state.activity.uiHandler.postDelayed(this, 500L);
    }

    private void repeatSeek(CameraPlayCallbacks state, int b) {
        state.activity.onSeekTo(b);
        state.activity.uiHandler.postDelayed(this, 500L);
    }

    private void repeatZoomStep(CountdownViewState0 state, int param) {
        PairVideoPreviewActivity.adjustZoomStep(state.activity, param, true);
        // Repeats on handler37, so that handler, not uiHandler, is the one that must remove it.
        state.activity.handler37.postDelayed(this, 500L);
    }
}
