/*
 * Forwards load-more requests from the playback list to TestActivity.loadPlaybackPage with false,
 * whereas pull-to-refresh in TestPlayerCallback passes true.
 */
package com.dormelin.weeye.view.activity.debug;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class TestLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final TestActivity activity;

    public TestLoadMoreListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        TestActivity.loadPlaybackPage(activity, false);
    }
}
