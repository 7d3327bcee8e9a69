package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click handler that CameraPlaybackCloudToolFragment_ViewBinding attaches to each tool view;
 * every code goes to the fragment's OnClickView, which tells the views apart by id.
 */
public final class InvalidationRunner extends DebouncingOnClickListener {
    public final CameraPlaybackCloudToolFragment fragment;

    public final int code;

    public InvalidationRunner(CameraPlaybackCloudToolFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void doClick(View view) {
        fragment.OnClickView(view);
    }
}
