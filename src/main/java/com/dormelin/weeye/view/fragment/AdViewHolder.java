/*
 * Sends a single click either to the fragment's message-type selector (click type 0) or to its
 * general onClick with the clicked view (type 1 or any other value).
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
/**
 * Click listener for {@link ControlPlayBackCloudFragmentNew}; the click type
 * selects which fragment handler is called.
 */
public final class AdViewHolder extends ViewClickListener {
    public final int clickType;
    public final ControlPlayBackCloudFragmentNew controlFragment;

    public AdViewHolder(ControlPlayBackCloudFragmentNew controlFragment, int clickType) {
        this.clickType = clickType;
        this.controlFragment = controlFragment;
    }

    @Override
    public final void onSingleClick(View v) {
        // clickType is fixed when the holder is built, so each instance always calls the same
        // handler; type 1 and unknown values behave alike.
        switch (clickType) {
            case 0:
                controlFragment.onMsgTypeSelectClick();
                return;
            case 1:
                controlFragment.onClick(v);
                return;
            default:
                controlFragment.onClick(v);
        }
    }
}
