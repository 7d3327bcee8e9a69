/*
 * Routes a view click to LifeReportDayFragment.onClick. Modes 0 through 3 and any other value all
 * make the same call, so the mode given at construction does not change the behaviour, and the
 * fragment receives the clicked view itself.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;

public final class LifeReportDayClickListener extends ViewClickListener {
    public final LifeReportDayFragment fragment;
    public final int mode;

    public LifeReportDayClickListener(LifeReportDayFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // click.ViewClickListener
    public final void invoke(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.onClick(view);
                return;
            case 1:
                this.fragment.onClick(view);
                return;
            case 2:
                this.fragment.onClick(view);
                return;
            case 3:
                this.fragment.onClick(view);
                return;
            default:
                this.fragment.onClick(view);
                return;
        }
    }
}
