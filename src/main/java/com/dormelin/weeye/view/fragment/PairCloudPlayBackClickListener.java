/*
 * Routes a click to one action on PairCloudPlayBackFragment, chosen by the kind fixed at
 * construction.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class PairCloudPlayBackClickListener implements View.OnClickListener {
    public final int kind;
    public final PairCloudPlayBackFragment fragment;

    public PairCloudPlayBackClickListener(PairCloudPlayBackFragment pairCloudPlayBackFragment, int i) {
        this.kind = i;
        this.fragment = pairCloudPlayBackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PairCloudPlayBackFragment pairCloudPlayBackFragment = this.fragment;
        // Kind 0 retries after an error; kind 1 only dereferences the fragment and does nothing
        // else; kind 2 toggles the event ruler; kind 3 and any other value run one timer tick.
        switch (this.kind) {
            case 0:
                pairCloudPlayBackFragment.onErrorRetry();
                return;
            case 1:
                pairCloudPlayBackFragment.getClass();
                return;
            case 2:
                pairCloudPlayBackFragment.toggleEventRuler();
                return;
            case 3:
                pairCloudPlayBackFragment.onTimerTick();
                return;
            default:
                pairCloudPlayBackFragment.onTimerTick();
                return;
        }
    }
}
