/*
 * Turns a swipe-to-refresh gesture on a BaseRecyclerViewFragment into a reload. It shows the
 * spinner, then calls the fragment's loadData with the fragment's own adapter, data list and
 * refresh layout.
 */
package com.fenrofen.base.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class RecyclerRefreshListener implements OnRefreshListener {
    public final BaseRecyclerViewFragment fragment;

    public RecyclerRefreshListener(BaseRecyclerViewFragment baseRecyclerViewFragment) {
        this.fragment = baseRecyclerViewFragment;
    }

    @Override
    public final void onRefresh() {
        BaseRecyclerViewFragment baseRecyclerViewFragment = this.fragment;
        baseRecyclerViewFragment.swipeRefreshLayout.setRefreshing(true);
        baseRecyclerViewFragment.loadData(baseRecyclerViewFragment.adapter, baseRecyclerViewFragment.dataList, baseRecyclerViewFragment.swipeRefreshLayout);
    }
}
