package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;

/**
 * The cloud playback screen's bound clicks: kind 0 opens the message type selection, kinds 1
 * (edit) and 2 (AI search) go to the fragment's onClick.
 */
public final class FragmentClickListener3 extends ViewClickListener {
    public final ControlPlayBackCloudFragmentNew fragment;
    public final int kind;

    public FragmentClickListener3(ControlPlayBackCloudFragmentNew fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void invoke(View view) {
        if (this.kind == 0) {
            this.fragment.onMsgTypeSelectClick();
        } else {
            this.fragment.onClick(view);
        }
    }
}
