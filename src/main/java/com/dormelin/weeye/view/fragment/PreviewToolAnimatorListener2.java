/*
 * Plays a sound for the length of a PreviewToolFragment animation. The start callback plays
 * throwBoneSoundId once through the fragment's SoundPool and keeps the returned stream id in
 * voiceSoundId. The end callback stops that stream. Both kinds behave the same, and repeat and
 * cancel do nothing of their own.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.Animator;

public final class PreviewToolAnimatorListener2 implements Animator.AnimatorListener {
    public final int kind;
    public final PreviewToolFragment fragment;

    private final void onAnimationHidden(Animator animator) {
    }

    private final void onAnimationShown(Animator animator) {
    }

    private final void onAnimationPaused(Animator animator) {
    }

    private final void onAnimationResumed(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    public PreviewToolAnimatorListener2(PreviewToolFragment previewToolFragment, int i) {
        this.kind = i;
        this.fragment = previewToolFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still stops
        // its sound there.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                PreviewToolFragment previewToolFragment = this.fragment;
                // voiceSoundId lives on the fragment, so this stops the stream saved by the most
                // recent start.
                previewToolFragment.soundPool.stop(previewToolFragment.voiceSoundId);
                return;
            default:
                PreviewToolFragment previewToolFragment2 = this.fragment;
                previewToolFragment2.soundPool.stop(previewToolFragment2.voiceSoundId);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                PreviewToolFragment previewToolFragment = this.fragment;
                // The arguments are full left and right volume, priority 0, loop 0 so the sound
                // plays once, and normal rate 1.0.
                previewToolFragment.voiceSoundId = previewToolFragment.soundPool.play(previewToolFragment.throwBoneSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                return;
            default:
                PreviewToolFragment previewToolFragment2 = this.fragment;
                previewToolFragment2.voiceSoundId = previewToolFragment2.soundPool.play(previewToolFragment2.throwBoneSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                return;
        }
    }
}
