/*
 * Handles the pet feeder screen's buttons, and the mode binds each listener to one control. The
 * fragment owns the portion count. The minus and plus buttons step it within limits and call
 * submitFeedCopies after each change, and the feed button sends the count to the device and resets
 * it. Other modes dismiss the sound dialog, open ValviViaSoundActivity, or choose option 0 or 1.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dormelin.weeye.view.activity.setting.ValviViaSoundActivity;

import app.callback11.DeviceManager;
import app.flags.FlagValueProvider;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

public final class PetFoodClickListener implements View.OnClickListener {
    public final int mode;
    public final PetFoodFragment fragment;

    public PetFoodClickListener(PetFoodFragment petFoodFragment, int i) {
        this.mode = i;
        this.fragment = petFoodFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        PetFoodFragment petFoodFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = petFoodFragment.feedCopies;
                // Lowering stops at 1; for example, 3 goes to 2, then to 1, and further taps are
                // ignored.
                if (i2 != 1) {
                    petFoodFragment.feedCopies = i2 - 1;
                    petFoodFragment.submitFeedCopies();
                    return;
                }
                return;
            case 1:
                Dialog dialog = petFoodFragment.petSoundDialog;
                // The null check covers a dialog that was never created.
                if (dialog != null && dialog.isShowing()) {
                    petFoodFragment.petSoundDialog.dismiss();
                    return;
                }
                return;
            case 2:
                if (!CommonUtils3.isFastClick()) {
                    petFoodFragment.startActivity(ValviViaSoundActivity.class);
                    return;
                }
                return;
            case 3:
                int i3 = petFoodFragment.feedCopies;
                // Raising stops at maxCopies, so a tap when the count already equals it is
                // ignored.
                if (i3 != petFoodFragment.maxCopies) {
                    petFoodFragment.feedCopies = i3 + 1;
                    petFoodFragment.submitFeedCopies();
                    return;
                }
                return;
            case 4:
                // Feeding is refused only while the device reports a non-zero sleep mode. Region
                // test builds or missing device params skip this check.
                if (!ConfigUtils.isRegionTest() && DeviceManager.getInstance().deviceParams != null) {
                    petFoodFragment.presenter.getClass();
                    if (DeviceManager.getInstance().deviceParams.getSleepMode() != 0) {
                        return;
                    }
                }
                // Fast repeated taps are dropped, so one tap sends one feed command.
                if (!CommonUtils3.isFastClick()) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    // The two listeners take the value from 1.0 down to 0.7 over 200 ms and back
                    // to 1.0 over another 200 ms, played one after the other at constant speed.
                    ValueAnimator duration = ValueAnimator.ofFloat(1.0f, 0.7f).setDuration(200);
                    ValueAnimator duration2 = ValueAnimator.ofFloat(0.7f, 1.0f).setDuration(200);
                    duration.addUpdateListener(new PetFoodAnimationListener(petFoodFragment, 3));
                    duration2.addUpdateListener(new PetFoodAnimationListener(petFoodFragment, 4));
                    animatorSet.playSequentially(duration, duration2);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.start();
                    // The device receives the count current at tap time, and the count then
                    // returns to 1; a tap at 3 feeds 3 portions, then submitFeedCopies runs with
                    // 1.
                    DeviceManager.getInstance().manualFeed(petFoodFragment.feedCopies, new FlagValueProvider(10));
                    petFoodFragment.feedCopies = 1;
                    petFoodFragment.submitFeedCopies();
                    return;
                }
                return;
            case 5:
                if (!CommonUtils3.isFastClick()) {
                    // Mode 5 picks option 0 and any unlisted mode picks option 1.
                    petFoodFragment.selectOption(0);
                    return;
                }
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    petFoodFragment.selectOption(1);
                    return;
                }
                return;
        }
    }
}
