/*
 * Passes clicks on HuntPreviewToolFragmentNew's views back to that fragment's OnClickView, handing
 * over the clicked view unchanged. Each instance carries a kind, but every branch of the switch
 * makes the same call, so the kind does not change what a click does. The click first reaches
 * ViewClickListener, which calls onViewClick.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class HuntPreviewClickListener3 extends ViewClickListener {
    /**
     * Taken from the constructor's command argument; it has no effect on the outcome, because
     * every branch makes the same call.
     */
    public  final int kind;


    public  final HuntPreviewToolFragmentNew fragment;

    /**
     * Runs the ViewClickListener constructor before the kind and fragment are stored.
     */
    public HuntPreviewClickListener3(HuntPreviewToolFragmentNew fragment, int command) {
        super();
        this.kind=command;
        this.fragment = fragment;

    }

    // Every kind forwards the click to the fragment.
    @Override
    public final void onViewClick(View view) {
        // Cases 0 through 28 and the fall-through after the switch all forward in the same way, so
        // behaviour for one kind can be changed by editing just its case.
        switch(this.kind){

            case 0:
                // The fragment receives only the view, so any per-button decision has to be made
                // from the view itself.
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
            case 19:
                this.fragment.OnClickView(view);
                return;
            case 20:
                this.fragment.OnClickView(view);
                return;
            case 21:
                this.fragment.OnClickView(view);
                return;
            case 22:
                this.fragment.OnClickView(view);
                return;
            case 23:
                this.fragment.OnClickView(view);
                return;
            case 24:
                this.fragment.OnClickView(view);
                return;
            case 25:
                this.fragment.OnClickView(view);
                return;
            case 26:
                this.fragment.OnClickView(view);
                return;
            case 27:
                this.fragment.OnClickView(view);
                return;
            case 28:
                this.fragment.OnClickView(view);
                return;
        }
        // Kinds outside 0 to 28, negative values included, reach the same call.
        this.fragment.OnClickView(view);




    }
}
