package com.dormelin.weeye.view.fragment;

import alertCallback.AlertCallback;
import timeline.TimelineListener;

/**
 * The roles of {@code CloudPlayBackCallback} (src/main/java) for which nothing hands it over: the
 * timeline listener and the alert callback of the first commit (timeline.TimelineListener and
 * alertCallback.AlertCallback, which the tree lacks; app.zaldavo.AlertCallback is another
 * interface), with the three methods that only they declare; kept here, outside the build.
 */
public final class CloudPlayBackCallback implements TimelineListener, AlertCallback {
    public final ControlPlayBackCloudFragmentNew fragment;

    public CloudPlayBackCallback(ControlPlayBackCloudFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onPlaybackStarted() {
        fragment.loadMore();
    }

    @Override
    public void onRefreshRequested() {
        fragment.onRefresh();
    }
}
