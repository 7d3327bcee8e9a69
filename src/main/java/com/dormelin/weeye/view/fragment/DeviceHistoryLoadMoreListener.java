/*
 * Load-more hook for the message device history list. When the list asks for more items, it calls
 * the history fragment's refreshIfNetworkAvailable and keeps no state beyond that fragment
 * reference.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class DeviceHistoryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
   public final MessageDeviceHistoryFragment fragment;

   public DeviceHistoryLoadMoreListener(MessageDeviceHistoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onLoadMoreRequested() {
      this.fragment.refreshIfNetworkAvailable();
   }
}
