/*
 * Forwards view clicks from a pair preview toolbar to its fragment, using an integer mode fixed at
 * construction to pick a switch branch. Cases 0 through 17 and the default branch all make the
 * same call, fragment.OnClickView(view). So every mode value, including 18 or a negative number,
 * reaches the same handler, and the fragment can tell clicks apart only by the view it receives.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import ui.ViewClickListener;

public final class PreviewToolClickListener extends ViewClickListener {
    /**
     * Chooses the switch branch and never changes after construction; because every branch calls
     * OnClickView, its value does not change the outcome.
     */
    public final int mode;
    public final PairPreviewToolFragment fragment;

    /**
     * The parameters come in the order fragment then mode, while the fields are assigned in the
     * opposite order.
     */
    public PreviewToolClickListener(PairPreviewToolFragment pairPreviewToolFragment, int i) {
        this.mode = i;
        this.fragment = pairPreviewToolFragment;
    }

    @Override
    public final void onViewClick(View view) {
        switch (mode) {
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
            case 13:
                fragment.OnClickView(view);
                return;
            case 14:
                fragment.OnClickView(view);
                return;
            case 15:
                fragment.OnClickView(view);
                return;
            case 16:
                fragment.OnClickView(view);
                return;
            case 17:
                fragment.OnClickView(view);
                return;
            default:
                fragment.OnClickView(view);
                return;
        }
    }
}
