/*
 * Adapts a view click to the baby monitor preview tool fragment by handing the clicked view to its
 * OnClickView method.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;

// Forwards the clicks of the baby monitor preview tool buttons to the fragment.
public final class PreviewToolClickListener3 extends ViewClickListener {

    /**
     * Only picks a switch branch. Every branch, the default included, makes the same call, so the
     * fragment has to tell the buttons apart by the view it receives.
     */
    public final int index;
    public final BabyMonitorPreviewToolFragment fragment;

    public PreviewToolClickListener3(BabyMonitorPreviewToolFragment babyMonitorPreviewToolFragment, int i) {
        this.index = i;
        this.fragment = babyMonitorPreviewToolFragment;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.OnClickView(view);
                break;
            case 1:
                this.fragment.OnClickView(view);
                break;
            case 2:
                this.fragment.OnClickView(view);
                break;
            case 3:
                this.fragment.OnClickView(view);
                break;
            case 4:
                this.fragment.OnClickView(view);
                break;
            case 5:
                this.fragment.OnClickView(view);
                break;
            case 6:
                this.fragment.OnClickView(view);
                break;
            case 7:
                this.fragment.OnClickView(view);
                break;
            default:
                this.fragment.OnClickView(view);
                break;
        }
    }
}
