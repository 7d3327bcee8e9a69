/*
 * Sends both the swipe-to-refresh and the adapter load-more events of the cloud playback screen to
 * the fragment's alarmLoader. Each handler takes the play mode at index 2 of playManager and casts
 * it to PlaybackCloudControlMode. If that mode has an adapter, the handler passes the adapter's
 * current data to alarmLoader together with a segment flag: 1 when is20MinSegments is false, 2
 * when it is true. With no adapter the event is dropped.
 */
package com.dormelin.weeye.view.fragment

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import app.playback.PlaybackCloudControlMode
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

class HuntPlaybackRefreshListener(val fragment: HuntPlaybackCloudFragmentNew) :
    OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        val fragment: HuntPlaybackCloudFragmentNew =
            this.fragment
        val controlMode = fragment.playManager
        val playModeAt =
            controlMode.getPlayModeAt(2) as PlaybackCloudControlMode
        val huntPlaybackAdapter = playModeAt.adapter
        if (huntPlaybackAdapter != null) {
            fragment.alarmLoader.loadMore(
                if (!playModeAt.is20MinSegments) 1 else 2,
                huntPlaybackAdapter.getData()
            )
        }
    }

    override fun onRefresh() {
        val fragment: HuntPlaybackCloudFragmentNew =
            this.fragment
        val controlMode = fragment.playManager
        val playModeAt =
            controlMode.getPlayModeAt(2) as PlaybackCloudControlMode
        val huntPlaybackAdapter = playModeAt.adapter
        if (huntPlaybackAdapter != null) {
            fragment.alarmLoader.refresh(
                if (!playModeAt.is20MinSegments) 1 else 2,
                huntPlaybackAdapter.getData()
            )
        }
    }
}
