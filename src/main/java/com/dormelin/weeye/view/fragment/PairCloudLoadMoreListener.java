/*
 * Load-more hook for the paired cloud playback alarm list. It asks the alarm presenter for the
 * next page, passing the adapter's current items and 2 when the cloud player's version is valid,
 * otherwise 1.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import app.playback.CloudPlaybackPresenter;

public final class PairCloudLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
   public final PairCloudPlayBackFragment fragment;

   public PairCloudLoadMoreListener(PairCloudPlayBackFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onLoadMoreRequested() {
      fragment.alarmPresenter.loadMore(this.fragment.playBackState.cloudPlayer.isCloudVersionValid ? 2 : 1, this.fragment.alarmAdapter.getData());
   }
}
