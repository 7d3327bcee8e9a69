/*
 * Reacts to animation events on the preview tool fragment; the mode given at construction decides
 * which event does work. Mode 0 turns the pet food progress bar red when its animation ends. Mode
 * 1 vibrates the device when its animation starts. Any other pairing of mode and event falls
 * through to AnimatorListenerAdapter, whose methods do nothing.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Vibrator;

import com.velrizo.smarteye.R;

public final class PreviewToolAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final PreviewToolFragment fragment;

    public PreviewToolAnimatorListener(PreviewToolFragment previewToolFragment, int i) {
        this.mode = i;
        this.fragment = previewToolFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                {
                    PreviewToolFragment previewToolFragment = this.fragment;
                    // requireContext throws if the fragment is no longer attached when the
                    // animation ends, and Context.getColor(int) needs API 23 or later.
                    previewToolFragment.progress_pet_food.setprogressColor(previewToolFragment.requireContext().getColor(R.color.red));
                    return;
                }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 1:
                {
                    long currentTimeMillis = System.currentTimeMillis();
                    PreviewToolFragment previewToolFragment = this.fragment;
                    // Vibration is skipped within one second of feedPressTime, so for example a
                    // press 0.8 s earlier gives no buzz.
                    if (currentTimeMillis - previewToolFragment.feedPressTime > 1000L) {
                        // "vibrator" is the Context.VIBRATOR_SERVICE name. vibrate(250L) runs the
                        // motor for 250 ms and needs the VIBRATE permission.
                        Vibrator vibrator = (Vibrator) previewToolFragment.requireContext().getSystemService("vibrator");
                        if (vibrator.hasVibrator()) {
                            vibrator.vibrate(250L);
                        }
                    }
                    return;
                }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
