/*
 * Ties a sound to an animation's lifetime. onAnimationStart plays fragment.soundId through the
 * fragment's SoundPool and stores the returned stream ID in fragment.streamId, and onAnimationEnd
 * stops that stream. Every caseIndex value behaves the same, and cancel and repeat do nothing.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.Animator;

public final class PetFoodAnimatorListener implements Animator.AnimatorListener {
    public final int caseIndex;
    public final PetFoodFragment fragment;

    public PetFoodAnimatorListener(PetFoodFragment petFoodFragment, int i) {
        this.caseIndex = i;
        this.fragment = petFoodFragment;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.caseIndex) {
            case 0: {
                PetFoodFragment fragment = this.fragment;
                // Plays at full volume on both channels, with priority 0, loop 0 so it plays once,
                // and rate 1.0. SoundPool returns 0 when play fails, and that 0 is stored as well.
                fragment.streamId = fragment.soundPool.play(fragment.soundId, 1.0F, 1.0F, 0, 0, 1.0F);
                return;
            }
            default: {
                PetFoodFragment fragment = this.fragment;
                fragment.streamId = fragment.soundPool.play(fragment.soundId, 1.0F, 1.0F, 0, 0, 1.0F);
                return;
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.caseIndex) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.caseIndex) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.caseIndex) {
            case 0: {
                PetFoodFragment fragment = this.fragment;
                // Stops whichever ID the fragment holds now; a later start on the same fragment
                // replaces it, so this end stops the most recent stream.
                fragment.soundPool.stop(fragment.streamId);
                return;
            }
            default: {
                PetFoodFragment fragment = this.fragment;
                fragment.soundPool.stop(fragment.streamId);
                return;
            }
        }
    }
}
