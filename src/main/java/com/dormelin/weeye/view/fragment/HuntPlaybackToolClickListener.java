package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click handler that HuntPlaybackToolFragment_ViewBinding attaches to each tool view: every
 * type goes to the fragment's OnClickView, which tells the views apart by id.
 */
public final class HuntPlaybackToolClickListener extends DebouncingOnClickListener {
    public final HuntPlaybackToolFragment fragment;

    public final int type;

    public HuntPlaybackToolClickListener(HuntPlaybackToolFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void doClick(View view) {
        fragment.OnClickView(view);
    }
}
