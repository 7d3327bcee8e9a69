package com.dormelin.weeye.view.activity.device;

import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;

/**
 * A step the play screen posts to its cloud playback page. Kind 1: the video surface went away
 * (CameraPlayActivity.onSurfaceDestroyed), so the page stops its playback.
 */
public final class ActionHost implements Runnable {
    public final ControlPlayBackCloudFragmentNew fragment;
    public final int kind;

    public ActionHost(ControlPlayBackCloudFragmentNew fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.stopPlayback();
    }
}
