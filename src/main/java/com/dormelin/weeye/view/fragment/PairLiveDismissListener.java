/*
 * Dismisses the fragment's soundTouchDialog on click. Every action value takes the same path, and
 * the dialog must already exist when the click arrives or the call throws.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class PairLiveDismissListener implements View.OnClickListener {
    public final PairLiveControlFragment fragment;
    public final int action;

    public PairLiveDismissListener(PairLiveControlFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                this.fragment.soundTouchDialog.dismiss();
                return;
            }
            default: {
                this.fragment.soundTouchDialog.dismiss();
                return;
            }
        }
    }
}
