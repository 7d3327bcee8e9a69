/*
 * Animation listener whose action is picked by the integer kind given at construction, with target
 * holding the object that action works on. Only onAnimationEnd acts: kind 0 dismisses a
 * BottomPopup reached through the target, and other kinds pass the target to
 * SplashActivity.setupAdvertisement. Start and repeat events do nothing for any kind.
 */
package com.dormelin.weeye.view.pop;

import android.view.animation.Animation;

import com.dormelin.weeye.SplashActivity;

public final class AnimationCallback implements Animation.AnimationListener {
    public final int kind;
    /**
     * Its type must match kind: an OooOOOO_2 for 0 and a SplashActivity otherwise, or the cast in
     * onAnimationEnd throws ClassCastException.
     */
    public final Object target;

    public AnimationCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private void onDismissAnimationStart(Animation animation) {
    }

    private void onDismissAnimationRepeat(Animation animation) {
    }

    private void onSceneAnimationStart(Animation animation) {
    }

    private void onSceneAnimationRepeat(Animation animation) {
    }

    private void onSplashAnimationStart(Animation animation) {
    }

    private void onSplashAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        switch (this.kind) {
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            // The popup is reached through the holder's OoooOOo field, so that field must hold a
            // BottomPopup by the time the animation ends.
            case 0:
                ((BottomPopup) ((com.google.android.material.textfield.OooOOOO_2) this.target).OoooOOo).dismiss();
                return;
            default:
                // Every kind other than 0 lands here, so target must be a SplashActivity (kind 1's
                // scene row is kept in the second copy under src/main/java-extra).
                SplashActivity.setupAdvertisement((SplashActivity) this.target);
                return;
        }
    }
}
