package com.dormelin.weeye.view.fragment;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * Posted by CameraPlaybackCloudToolFragment.scaleSeekBar once the seek bar sits in its frame and
 * is scaled: when the frame has been laid out, its height is set to the scaled height of the bar,
 * so the enlarged bar keeps its room (and its touch area) in the tool row, and the bar is redrawn.
 */
public final class ScaleSeekBarRunnable implements Runnable {
    public final FrameLayout frameLayout;
    public final SeekBar seekBar;
    public final float scale;

    public ScaleSeekBarRunnable(FrameLayout frameLayout, SeekBar seekBar, float scale) {
        this.frameLayout = frameLayout;
        this.seekBar = seekBar;
        this.scale = scale;
    }

    @Override
    public void run() {
        int scaledHeight = Math.round(seekBar.getHeight() * scale);
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        if (scaledHeight > 0 && params != null && params.height != scaledHeight) {
            params.height = scaledHeight;
            frameLayout.setLayoutParams(params);
        }
        seekBar.invalidate();
    }
}
