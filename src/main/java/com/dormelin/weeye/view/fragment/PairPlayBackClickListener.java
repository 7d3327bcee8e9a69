/*
 * Forwards clicks on the pair playback toolbar to the fragment's OnClickView. Each instance
 * carries an index, but every branch of the switch makes the same call. The fragment therefore has
 * to tell clicks apart by the view passed along, and the index does not change the outcome.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;

public final class PairPlayBackClickListener extends ViewClickListener {
    /**
     * Any int is accepted; values outside 0 to 18 fall to the default branch, which makes the same
     * call as the others.
     */
    public final int index;
    public final PairPlayBackToolFragment fragment;

    public PairPlayBackClickListener(PairPlayBackToolFragment pairPlayBackToolFragment, int i) {
        this.index = i;
        this.fragment = pairPlayBackToolFragment;
    }

    @Override
    public final void onClick(View view) {
        // To give one index its own behaviour, change only that case; the other cases and the
        // default keep forwarding the view.
        switch (this.index) {
            case 0:
                this.fragment.OnClickView(view);
                return;
            case 1:
                this.fragment.OnClickView(view);
                return;
            case 2:
                this.fragment.OnClickView(view);
                return;
            case 3:
                this.fragment.OnClickView(view);
                return;
            case 4:
                this.fragment.OnClickView(view);
                return;
            case 5:
                this.fragment.OnClickView(view);
                return;
            case 6:
                this.fragment.OnClickView(view);
                return;
            case 7:
                this.fragment.OnClickView(view);
                return;
            case 8:
                this.fragment.OnClickView(view);
                return;
            case 9:
                this.fragment.OnClickView(view);
                return;
            case 10:
                this.fragment.OnClickView(view);
                return;
            case 11:
                this.fragment.OnClickView(view);
                return;
            case 12:
                this.fragment.OnClickView(view);
                return;
            case 13:
                this.fragment.OnClickView(view);
                return;
            case 14:
                this.fragment.OnClickView(view);
                return;
            case 15:
                this.fragment.OnClickView(view);
                return;
            case 16:
                this.fragment.OnClickView(view);
                return;
            case 17:
                this.fragment.OnClickView(view);
                return;
            case 18:
                this.fragment.OnClickView(view);
                return;
            default:
                this.fragment.OnClickView(view);
                return;
        }
    }
}
