/*
 * Animator listener shared by two feeding fragments. kind picks which fragment the target is cast
 * to and which callback acts. Kinds 1 and 2 vibrate at animation start after a long press, and
 * kind 0 turns the progress bar red when the animation ends. Any other kind and callback falls
 * back to the adapter's default.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Vibrator;

import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;

public final class HuntAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;
    /**
     * Must be a HuntPreviewToolFragmentNew for kinds 0 and 1 and a PetFoodFragment for kind 2, or
     * the casts throw.
     */
    public final Fragment target;

    public HuntAnimatorListener(int i, Fragment fragment) {
        super();
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 1:
                // Vibrates only when more than 1000 ms have passed since pressStartTime (set on
                // ACTION_DOWN of the feed button).
                long currentTimeMillis = System.currentTimeMillis();
                long j = ((HuntPreviewToolFragmentNew) target).pressStartTime;
                // For example, a press at 5000 ms and a start at 6200 ms give 1200, so the device
                // vibrates. A gap of exactly 1000 does not.
                if (currentTimeMillis - j > 1000) {
                    HuntPreviewToolFragmentNew hunt = ((HuntPreviewToolFragmentNew) target);
                    Vibrator vibrator = (Vibrator) hunt.requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                    // Devices without a vibrator skip the 250 ms pulse without error.
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(250);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                long currentTimeMillis2 = System.currentTimeMillis();
                long j2 = ((PetFoodFragment) target).pressStartTime;
                // Uses the same 1000 ms threshold and 250 ms pulse as kind 1, but reads
                // pressStartTime from the PetFoodFragment.
                if (currentTimeMillis2 - j2 > 1000) {
                    PetFoodFragment petFood = ((PetFoodFragment) target);
                    Vibrator vibrator2 = (Vibrator) petFood.requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator2.hasVibrator()) {
                        vibrator2.vibrate(250);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                ((HuntPreviewToolFragmentNew) target).progress_pet_food.setprogressColor(((HuntPreviewToolFragmentNew) target).requireContext().getColor(R.color.red));
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }
}
