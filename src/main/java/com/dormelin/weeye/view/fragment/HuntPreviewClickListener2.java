/*
 * Forwards a click to HuntPreviewToolFragment.OnClickView with the clicked view, through the
 * onViewClick hook of ViewClickListener. The kind passed at construction does not change the
 * result, because every branch, including the default, makes the same call. The fragment must
 * therefore tell controls apart by the view argument.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;

public final class HuntPreviewClickListener2 extends ViewClickListener {

    public final int kind;
    /**
     * Every click handled by this listener is sent to this fragment.
     */
    public final HuntPreviewToolFragment fragment;

    public HuntPreviewClickListener2(HuntPreviewToolFragment fragment, int state) {
        super();
        this.kind = state;
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View view) {
        // To give one kind its own behaviour, edit only its case; the others keep calling the same
        // method.
        switch (kind) {
            case 0:
                fragment.OnClickView(view);
                return;
            case 1:
                fragment.OnClickView(view);
                return;
            case 2:
                fragment.OnClickView(view);
                return;
            case 3:
                fragment.OnClickView(view);
                return;
            case 4:
                fragment.OnClickView(view);
                return;
            case 5:
                fragment.OnClickView(view);
                return;
            case 6:
                fragment.OnClickView(view);
                return;
            case 7:
                fragment.OnClickView(view);
                return;
            case 8:
                fragment.OnClickView(view);
                return;
            case 9:
                fragment.OnClickView(view);
                return;
            case 10:
                fragment.OnClickView(view);
                return;
            case 11:
                fragment.OnClickView(view);
                return;
            case 12:
                fragment.OnClickView(view);
                return;
            default:
                fragment.OnClickView(view);
        }

    }
}
