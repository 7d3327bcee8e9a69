/*
 * Forwards the adapter's load-more request to the fragment's refreshIfNetworkOk, so that method
 * alone decides whether another page is fetched.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class MessageDeviceLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MessageDeviceFragment fragment;

    public MessageDeviceLoadMoreListener(MessageDeviceFragment messageDeviceFragment) {
        this.fragment = messageDeviceFragment;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        this.fragment.refreshIfNetworkOk();
    }
}
