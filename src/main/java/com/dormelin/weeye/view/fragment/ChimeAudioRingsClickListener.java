/*
 * Passes a click straight to ChimeAudioRingsFragment.onClick. Index 0 and every other index run
 * the same call, so the stored index has no effect on the result.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class ChimeAudioRingsClickListener extends ViewClickListener {

    public final int index;

    public final ChimeAudioRingsFragment fragment;

    public ChimeAudioRingsClickListener(ChimeAudioRingsFragment alarmRingsFragment, int i) {
        this.index = i;
        this.fragment = alarmRingsFragment;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.onClick(view);
                break;
            default:
                this.fragment.onClick(view);
                break;
        }
    }
}
