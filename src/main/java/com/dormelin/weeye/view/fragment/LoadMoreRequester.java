/*
 * Passes each load-more request from a BaseQuickAdapter list straight to the owning
 * ControlPlayBackCloudFragmentNew's onLoadMoreRequested, keeping no state of its own.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class LoadMoreRequester implements BaseQuickAdapter.RequestLoadMoreListener {
    public final ControlPlayBackCloudFragmentNew fragment;

    public LoadMoreRequester(ControlPlayBackCloudFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        fragment.onLoadMoreRequested();
    }
}
