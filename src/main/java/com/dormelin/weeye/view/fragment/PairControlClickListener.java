/*
 * Applies the sound type picked in the sound dialog. Each action maps to one type. Unless the
 * click is a fast repeat or the type is already the fragment's soundType, it calls
 * onSoundTypeSelected with the touch view and then closes the dialog.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSoundTouchView;

import app.util.CommonUtils3;

/**
 * Routes sound type clicks for {@link BasePairControlFragment}.
 */
public final class PairControlClickListener implements View.OnClickListener {

    /**
     * Maps to a sound type: 0 selects type 0, 1 selects type 2, and any other value selects type
     * 1.
     */
    public final int action;
    public final BasePairControlFragment fragment;
    public final PairSoundTouchView soundTouchView;

    public PairControlClickListener(BasePairControlFragment fragment, PairSoundTouchView view, int action) {
        this.action = action;
        this.fragment = fragment;
        this.soundTouchView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // A click that the fast-click check rejects is dropped without any effect.
                if (!CommonUtils3.isFastClick()) {
                    // Picking the type already in use does nothing and leaves the dialog open.
                    if (fragment.soundType != 0) {
                        fragment.onSoundTypeSelected(soundTouchView, 0);
                        // The dialog closes once the new type is applied.
                        fragment.soundDialog.dismiss();
                    }
                }
                break;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    if (fragment.soundType != 2) {
                        fragment.onSoundTypeSelected(soundTouchView, 2);
                        fragment.soundDialog.dismiss();
                    }
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    if (fragment.soundType != 1) {
                        fragment.onSoundTypeSelected(soundTouchView, 1);
                        fragment.soundDialog.dismiss();
                    }
                }
                break;
        }
    }
}
