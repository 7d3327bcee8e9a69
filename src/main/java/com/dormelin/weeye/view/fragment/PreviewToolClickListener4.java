/*
 * Forwards clicks on PreviewToolFragment's views to its OnClickView, through the onViewClick hook
 * of the ViewClickListener base class. The switch reads the kind fixed at construction, but every
 * branch makes the same call with the clicked view. That includes the default for values past 28,
 * so any difference in behaviour comes from the view passed, not from kind.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;

public final class PreviewToolClickListener4 extends ViewClickListener {
    public final int kind;
    public final PreviewToolFragment fragment;

    public PreviewToolClickListener4(PreviewToolFragment previewToolFragment, int i) {
        this.kind = i;
        this.fragment = previewToolFragment;
    }

    @Override
    public final void onViewClick(View view) {
        // The fragment is read once before the switch and is the same object for every kind.
        PreviewToolFragment previewToolFragment = this.fragment;
        // Kinds 0 to 28 each have an explicit case, and every other integer falls to the default.
        // A new kind needs a new case only if its behaviour should differ.
        switch (this.kind) {
            case 0:
                previewToolFragment.OnClickView(view);
                return;
            case 1:
                previewToolFragment.OnClickView(view);
                return;
            case 2:
                previewToolFragment.OnClickView(view);
                return;
            case 3:
                previewToolFragment.OnClickView(view);
                return;
            case 4:
                previewToolFragment.OnClickView(view);
                return;
            case 5:
                previewToolFragment.OnClickView(view);
                return;
            case 6:
                previewToolFragment.OnClickView(view);
                return;
            case 7:
                previewToolFragment.OnClickView(view);
                return;
            case 8:
                previewToolFragment.OnClickView(view);
                return;
            case 9:
                previewToolFragment.OnClickView(view);
                return;
            case 10:
                previewToolFragment.OnClickView(view);
                return;
            case 11:
                previewToolFragment.OnClickView(view);
                return;
            case 12:
                previewToolFragment.OnClickView(view);
                return;
            case 13:
                previewToolFragment.OnClickView(view);
                return;
            case 14:
                previewToolFragment.OnClickView(view);
                return;
            case 15:
                previewToolFragment.OnClickView(view);
                return;
            case 16:
                previewToolFragment.OnClickView(view);
                return;
            case 17:
                previewToolFragment.OnClickView(view);
                return;
            case 18:
                previewToolFragment.OnClickView(view);
                return;
            case 19:
                previewToolFragment.OnClickView(view);
                return;
            case 20:
                previewToolFragment.OnClickView(view);
                return;
            case 21:
                previewToolFragment.OnClickView(view);
                return;
            case 22:
                previewToolFragment.OnClickView(view);
                return;
            case 23:
                previewToolFragment.OnClickView(view);
                return;
            case 24:
                previewToolFragment.OnClickView(view);
                return;
            case 25:
                previewToolFragment.OnClickView(view);
                return;
            case 26:
                previewToolFragment.OnClickView(view);
                return;
            case 27:
                previewToolFragment.OnClickView(view);
                return;
            case 28:
                previewToolFragment.OnClickView(view);
                return;
            default:
                previewToolFragment.OnClickView(view);
                return;
        }
    }
}
