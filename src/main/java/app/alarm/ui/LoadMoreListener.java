/*
 * Answers the alarm list's load-more request by calling the fragment's alarm message loader with
 * the current rows. It passes op 1 for normal cloud recordings or 2 when the player uses 20-minute
 * segments.
 */
package app.alarm.ui;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment;

import app.playback.PlaybackCloudControlMode;

public final class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final PlaybackCloudNewBlackFragment fragment;

    public LoadMoreListener(PlaybackCloudNewBlackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        PlaybackCloudNewBlackFragment fragment = this.fragment;
        PlaybackCloudControlMode cloudPlaybackPlayer = (PlaybackCloudControlMode) fragment.playManager.getPlayModeAt(2);
        int op = !cloudPlaybackPlayer.is20MinSegments ? 1 : 2;

        fragment.alarmMsgLoader.loadMore(op, fragment.alarmMsgAdapter.getData());
    }
}
