/*
 * Handles load-more requests from the alarm list on a paired cloud playback screen by asking the
 * alarm presenter for entries beyond those the adapter already holds.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.playback.CloudPlaybackPresenter;

public final class PairCloudPlayBackLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final PairCloudPlayBackFragment fragment;

    public PairCloudPlayBackLoadMoreListener(PairCloudPlayBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        PairCloudPlayBackFragment f = this.fragment;
        CloudPlaybackPresenter presenter = f.playBackState.cloudPlayer;
        // The load type is 2 when the cloud player reports a valid cloud version, and 1 otherwise.
        int playBack = presenter.isCloudVersionValid ? 2 : 1;
        f.alarmPresenter.loadMore(playBack, f.alarmAdapter.getData());
    }
}
