/*
 * Handles load-more requests from the cloud playback alarm list, passing the adapter's current
 * entries and a load type taken from the cloud play mode.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.zaldavo.PlayVideoControlMode;
import app.playback.PlaybackCloudControlMode;

public final class PlaybackCloudLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final PlaybackCloudFragmentNew fragment;

    public PlaybackCloudLoadMoreListener(PlaybackCloudFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        PlaybackCloudFragmentNew frag = this.fragment;
        PlayVideoControlMode mode = frag.playManager;
        int cloudIndex = 2;
        // The play mode at index 2 is cast to the cloud control mode; when it is null the request
        // returns without loading anything.
        PlaybackCloudControlMode cloudMode = (PlaybackCloudControlMode) mode.getPlayModeAt(cloudIndex);
        if (cloudMode == null) {
            return;
        }
        boolean someFlag = cloudMode.is20MinSegments;
        // is20MinSegments being true selects load type 2, otherwise 1, matching the version value
        // that the version-switch dialog shows.
        int loadType = someFlag ? 2 : 1;
        frag.alarmLoader.loadMore(loadType, frag.alarmMsgAdapter.getData());
    }
}
