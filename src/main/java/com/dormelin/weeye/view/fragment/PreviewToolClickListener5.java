/*
 * Forwards clicks to PreviewToolFragment.OnClickView with the clicked view, whatever action value
 * the instance was built with.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class PreviewToolClickListener5 extends ViewClickListener {

    /**
     * Stored per instance, but every value, 0 through 12 and any other, reaches the same
     * OnClickView(v) call, so calls differ only by the view passed in.
     */
    public final int action;
    public final PreviewToolFragment fragment;

    public PreviewToolClickListener5(PreviewToolFragment f, int action) {
        super();
        this.action = action;
        this.fragment = f;
    }

    @Override
    public final void onViewClick(View v) {
        switch (this.action) {
            case 0: this.fragment.OnClickView(v); break;
            case 1: this.fragment.OnClickView(v); break;
            case 2: this.fragment.OnClickView(v); break;
            case 3: this.fragment.OnClickView(v); break;
            case 4: this.fragment.OnClickView(v); break;
            case 5: this.fragment.OnClickView(v); break;
            case 6: this.fragment.OnClickView(v); break;
            case 7: this.fragment.OnClickView(v); break;
            case 8: this.fragment.OnClickView(v); break;
            case 9: this.fragment.OnClickView(v); break;
            case 10: this.fragment.OnClickView(v); break;
            case 11: this.fragment.OnClickView(v); break;
            case 12: this.fragment.OnClickView(v); break;
            default: this.fragment.OnClickView(v); break;
        }
    }
}
