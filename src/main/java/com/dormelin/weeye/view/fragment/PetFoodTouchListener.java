/*
 * Drives the pet screen's press-and-hold control. Pressing starts a progress bar, a pulse
 * animation and a sound, and releasing decides by hold time whether to trigger the device action.
 * The state of one press lives in the fragment (start time, invalid flag, sound stream id), so the
 * release is judged against values set at ACTION_DOWN.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;

import app.callback11.DeviceManager;
import app.flags.FlagValueProvider;
import app.util.ToastLogUploader;

public final class PetFoodTouchListener implements View.OnTouchListener {
    public final AnimatorSet hideAnimator;
    public final PetFoodFragment fragment;
    public final AnimatorSet showAnimator;

    public PetFoodTouchListener(PetFoodFragment petFoodFragment, AnimatorSet animatorSet, AnimatorSet animatorSet2) {
        this.fragment = petFoodFragment;
        this.showAnimator = animatorSet;
        this.hideAnimator = animatorSet2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PetFoodFragment petFoodFragment = this.fragment;
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN; it resets the press state and swaps the idle text and side
        // controls for the progress bar.
        if (action == 0) {
            petFoodFragment.pressInvalid = false;
            petFoodFragment.pressStartTime = System.currentTimeMillis();
            petFoodFragment.touchFeedText.setVisibility(8);
            petFoodFragment.ptzLeftView.setVisibility(8);
            petFoodFragment.ptzRightView.setVisibility(8);
            petFoodFragment.foodProgressBar.setVisibility(0);
            petFoodFragment.foodProgressBar.setprogressColor(petFoodFragment.requireContext().getColor(R.color.progressbsr_rc));
            petFoodFragment.pulseAnimator.start();
            // The stream id returned by play is kept so the release branch can stop this sound.
            petFoodFragment.streamId = petFoodFragment.soundPool.play(petFoodFragment.longPressSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        } else {
            // Only ACTION_UP (1) and ACTION_CANCEL (3) end a press. Moves and other actions are
            // consumed without effect, and returning true keeps the rest of the gesture coming
            // here.
            if (action != 1 && action != 3) {
                return true;
            }
            if (!petFoodFragment.pressInvalid) {
                // A hold longer than 1000 ms plays the random animation and calls setAllAlarms.
                // For example, 1200 ms triggers, and 800 ms shows the too-short toast instead. A
                // cancel is judged the same way as a release.
                if (System.currentTimeMillis() - petFoodFragment.pressStartTime > 1000) {
                    PetFoodFragment.playRandomAnimation(petFoodFragment, this.showAnimator, this.hideAnimator);
                    DeviceManager.getInstance().setAllAlarms(new FlagValueProvider(10));
                } else {
                    petFoodFragment.pressInvalid = true;
                    ToastLogUploader.getInstance().showCenterImageToast(R.drawable.ic_toast_alaret, petFoodFragment.getString(R.string.toast_hold_time_short));
                }
            }
            if (petFoodFragment.pulseAnimator.isRunning()) {
                petFoodFragment.pulseAnimator.end();
            }
            petFoodFragment.foodProgressBar.setVisibility(8);
            petFoodFragment.touchFeedText.setVisibility(0);
            petFoodFragment.ptzLeftView.setVisibility(0);
            petFoodFragment.ptzRightView.setVisibility(0);
            petFoodFragment.soundPool.stop(petFoodFragment.streamId);
            petFoodFragment.feedButton.setScaleX(1.0f);
            petFoodFragment.feedButton.setScaleY(1.0f);
        }
        return true;
    }
}
