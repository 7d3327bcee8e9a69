/*
 * Closes the fragment's sound dialog on click; branch 0 and the default both call dismiss, so the
 * action value has no effect.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

/**
 * Dismisses the sound dialog of {@link BasePairControlFragment}.
 */
public final class PairDismissClickListener implements View.OnClickListener {

    public final int action;
    public final BasePairControlFragment fragment;

    public PairDismissClickListener(BasePairControlFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // There is no fast-click check here, so every tap reaches dismiss.
                fragment.soundDialog.dismiss();
                break;
            }
            default: {
                fragment.soundDialog.dismiss();
                break;
            }
        }
    }
}
