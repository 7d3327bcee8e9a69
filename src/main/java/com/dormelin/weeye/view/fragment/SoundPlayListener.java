/*
 * Plays the throw-bone sound for the length of an animation on HuntPreviewToolFragmentNew. At
 * start it plays the sound through the fragment's SoundPool and stores the stream id; at end it
 * stops that stream. Cancel and repeat do nothing, and kind changes no branch.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.Animator;

public final class SoundPlayListener implements Animator.AnimatorListener {

    public final int kind;
    public final HuntPreviewToolFragmentNew fragment;

    public SoundPlayListener(HuntPreviewToolFragmentNew fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                // Plays at full volume on both channels, priority 0, no loop and normal rate. The
                // returned stream id is kept on the fragment so that onAnimationEnd can stop it.
                fragment.playingStreamId = fragment.soundPool.play(fragment.throwBoneSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            default:
                fragment.playingStreamId = fragment.soundPool.play(fragment.throwBoneSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                // Stops the last stored stream id, so it relies on onAnimationStart having run
                // first.
                fragment.soundPool.stop(fragment.playingStreamId);
                break;
            default:
                fragment.soundPool.stop(fragment.playingStreamId);
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    private void ignoreCancel(Animator animation) {
    }

    private void ignoreRepeat(Animator animation) {
    }

    private void ignoreCancelDefault(Animator animation) {
    }

    private void ignoreRepeatDefault(Animator animation) {
    }
}
