/*
 * Handles taps on the three options of the live view's sound dialog. Listener type 0 applies sound
 * type 0, type 1 applies sound type 2, and any other type applies sound type 1. A tap is ignored
 * when CommonUtils3 reports a fast click or when the fragment already uses that sound type.
 * Otherwise LiveFragment.applySoundType applies the choice to the given SoundTouchView and the
 * dialog is dismissed.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import app.util.CommonUtils3;

import com.fenrofen.base.view.widget.playcontrolview.SoundTouchView;

public final class LiveOptionClickListener implements View.OnClickListener {
    public final int type;
    public final LiveFragment fragment;
    /**
     * Passed to applySoundType together with the fragment.
     */
    public final SoundTouchView soundTouchView;

    public LiveOptionClickListener(LiveFragment liveFragment, SoundTouchView soundTouchView, int type) {
        this.type = type;
        this.fragment = liveFragment;
        this.soundTouchView = soundTouchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // When the chosen sound is already active, nothing runs and the dialog stays open.
                if (!CommonUtils3.isFastClick()
                        && this.fragment.soundType != 0) {
                    LiveFragment.applySoundType(this.fragment, this.soundTouchView, 0);
                    this.fragment.soundDialog.dismiss();
                    break;
                }
                break;
            case 1:
                // Listener type 1 maps to sound type 2, so the listener type is not the sound type
                // itself.
                if (!CommonUtils3.isFastClick()
                        && this.fragment.soundType != 2) {
                    LiveFragment.applySoundType(this.fragment, this.soundTouchView, 2);
                    this.fragment.soundDialog.dismiss();
                    break;
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()
                        && this.fragment.soundType != 1) {
                    LiveFragment.applySoundType(this.fragment, this.soundTouchView, 1);
                    this.fragment.soundDialog.dismiss();
                    break;
                }
                break;
        }
    }
}
