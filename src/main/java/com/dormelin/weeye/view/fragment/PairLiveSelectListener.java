/*
 * Handles taps on the options of the pair live sound-type dialog, and the mode binds each instance
 * to one option. A tap sets the fragment's sound type on the given sound-touch view and then
 * closes the dialog.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSoundTouchView;

import app.util.CommonUtils3;

public final class PairLiveSelectListener implements View.OnClickListener {
    public final int mode;
    public final PairLiveControlFragment fragment;
    public final PairSoundTouchView view;

    public PairLiveSelectListener(PairLiveControlFragment pairLiveControlFragment, PairSoundTouchView pairSoundTouchView, int i) {
        this.mode = i;
        this.fragment = pairLiveControlFragment;
        this.view = pairSoundTouchView;
    }

    @Override
    public final void onClick(View view2) {
        int i = this.mode;
        PairLiveControlFragment pairLiveControlFragment = this.fragment;
        // Modes do not equal types: mode 0 sets type 0, mode 1 sets type 2, and any other mode
        // sets type 1. A fast repeat tap, or choosing the type already active, does nothing and
        // leaves the dialog open.
        switch (i) {
            case 0:
                if (!CommonUtils3.isFastClick() && pairLiveControlFragment.soundType != 0) {
                    pairLiveControlFragment.setSoundType(this.view, 0);
                    pairLiveControlFragment.soundTouchDialog.dismiss();
                    return;
                }
                return;
            case 1:
                if (!CommonUtils3.isFastClick() && pairLiveControlFragment.soundType != 2) {
                    pairLiveControlFragment.setSoundType(this.view, 2);
                    pairLiveControlFragment.soundTouchDialog.dismiss();
                    return;
                }
                return;
            default:
                if (!CommonUtils3.isFastClick() && pairLiveControlFragment.soundType != 1) {
                    pairLiveControlFragment.setSoundType(this.view, 1);
                    pairLiveControlFragment.soundTouchDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
