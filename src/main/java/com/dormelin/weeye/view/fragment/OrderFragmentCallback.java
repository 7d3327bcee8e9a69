/*
 * Passes order-list events back to OrderFragment. Loaded orders go to the static showOrders, and a
 * refresh request goes to onRefresh. An error closes the progress dialog, ends the pull-to-refresh
 * state and shows the message. Both kinds behave the same in every method.
 */
package com.dormelin.weeye.view.fragment;

import java.util.ArrayList;

import callback.ErrorCallback;
import order.OrderRefreshListener;

public final class OrderFragmentCallback implements OrderRefreshListener, ErrorCallback {
    public final int kind;
    public final OrderFragment fragment;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.kind) {
            case 0:
                OrderFragment orderFragment = this.fragment;
                // When refreshLayout is null, the error is dropped and no dialog or message is
                // touched.
                if (orderFragment.refreshLayout != null) {
                    orderFragment.stopProgressDialog();
                    orderFragment.refreshLayout.onRefreshComplete();
                    orderFragment.showError(str);
                    return;
                }
                return;
            default:
                OrderFragment orderFragment2 = this.fragment;
                if (orderFragment2.refreshLayout != null) {
                    orderFragment2.stopProgressDialog();
                    orderFragment2.refreshLayout.onRefreshComplete();
                    orderFragment2.showError(str);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onRefreshRequested() {
        this.fragment.onRefresh();
    }

    public OrderFragmentCallback(OrderFragment orderFragment, int i) {
        this.kind = i;
        this.fragment = orderFragment;
    }

    /**
     * The list is handed on as received; an empty list is passed through like any other.
     */
    public final void onOrdersLoaded(ArrayList arrayList) {
        switch (this.kind) {
            case 0:
                OrderFragment.showOrders(this.fragment, arrayList);
                return;
            default:
                OrderFragment.showOrders(this.fragment, arrayList);
                return;
        }
    }
}
