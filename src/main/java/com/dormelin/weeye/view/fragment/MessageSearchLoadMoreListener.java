/*
 * Each time the adapter asks for more items, this calls the search fragment's loadNextPage.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class MessageSearchLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MessageSearchFragment fragment;

    public MessageSearchLoadMoreListener(MessageSearchFragment fr) {
        this.fragment = fr;
    }

    @Override
    public final void onLoadMoreRequested() {
        this.fragment.loadNextPage();
    }
}
