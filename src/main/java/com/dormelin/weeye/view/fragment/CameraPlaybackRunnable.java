/*
 * Runnable that makes a CameraPlaybackToolFragment rescale its tool views when run; the switch on
 * mode only breaks or falls through, so every mode reaches scaleToolViews.
 */
package com.dormelin.weeye.view.fragment;

public final class CameraPlaybackRunnable implements Runnable {
    public final int mode;
    public final CameraPlaybackToolFragment fragment;

    public CameraPlaybackRunnable(CameraPlaybackToolFragment cameraPlaybackToolFragment, int n) {
        this.mode = n;
        this.fragment = cameraPlaybackToolFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                break;
            case 1: 
            case 0: 
        }
        this.fragment.scaleToolViews();
    }
}
