/*
 * Item-click handler for the cloud playback list that chains an optional outside listener ahead of
 * the adapter's own selection.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

/**
 * The wrapped listener is always notified first; the adapter's own selection is skipped while
 * the adapter is in edit mode.
 */
public final class CloudPlaybackItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ControlPlayBackCloudAdapter adapter;
    public final BaseQuickAdapter.OnItemClickListener delegate;

    public CloudPlaybackItemClickListener(ControlPlayBackCloudAdapter controller, BaseQuickAdapter.OnItemClickListener delegate) {
        this.adapter = controller;
        this.delegate = delegate;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        BaseQuickAdapter.OnItemClickListener userListener = this.delegate;
        // A null delegate is allowed, and then only the selection step runs.
        if (userListener != null) {
            userListener.onItemClick(adapter, view, position);
        }

        ControlPlayBackCloudAdapter controller = this.adapter;

        // The flag is read on each click, so switching edit mode takes effect on the next tap
        // without replacing this listener.
        if (controller.editMode) {
            return;
        }

        controller.selectItem(position);
    }
}
