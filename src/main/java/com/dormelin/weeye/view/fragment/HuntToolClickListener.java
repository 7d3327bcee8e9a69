/*
 * Routes a click on a hunt preview tool view to the fragment's OnClickView, passing the clicked
 * view through unchanged.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class HuntToolClickListener extends ViewClickListener {
    public final int action;
    public final HuntPreviewToolFragmentNew fragment;

    /**
     * The fragment and action code are fixed at construction; onViewClick reads both on each
     * click.
     */
    public HuntToolClickListener(HuntPreviewToolFragmentNew fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // ui.ViewClickListener
    public final void onViewClick(View var) {
        switch (this.action) {
            case 0:
                this.fragment.OnClickView(var);
                return;
            default:
                this.fragment.OnClickView(var);
                return;
        }
    }
}
