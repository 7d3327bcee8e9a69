/*
 * A Runnable that turns pull-to-refresh and load-more back on for the fragment's alarm message
 * list.
 */
package com.dormelin.weeye.view;

public final class RefreshEnableRunnable implements Runnable {
    public final PlaybackCloudNewBlackFragment fragment;

    public RefreshEnableRunnable(PlaybackCloudNewBlackFragment playbackCloudNewBlackFragment) {
        fragment = playbackCloudNewBlackFragment;
    }

    @Override
    public final void run() {
        PlaybackCloudNewBlackFragment current = fragment;
        // Both are enabled together so the list can refresh and page again.
        current.swipeRefreshLayout.setEnabled(true);
        current.alarmMsgAdapter.setEnableLoadMore(true);
    }
}
