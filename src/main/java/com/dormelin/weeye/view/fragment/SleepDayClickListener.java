/*
 * Forwards clicks delivered through ViewClickListener.onViewClick to BabySleepDayFragment.onClick,
 * with the clicked view.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class SleepDayClickListener extends ViewClickListener {
    public final int index;
    public final BabySleepDayFragment fragment;

    public SleepDayClickListener(BabySleepDayFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View v) {
        // Index 0 and every other index make the same call, so the view alone identifies the
        // click.
        switch (index) {
            case 0:
                fragment.onClick(v);
                break;
            default:
                fragment.onClick(v);
                break;
        }
    }
}
