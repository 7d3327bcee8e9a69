/*
 * Wraps an optional outer item click listener for the message search list. The outer listener runs
 * first when it is not null, and then the adapter's own click handler always runs with the same
 * position.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class MessageSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MessageSearchAdapterNew owner;
    public final BaseQuickAdapter.OnItemClickListener listener;

    public MessageSearchItemClickListener(MessageSearchAdapterNew messageSearchAdapterNew, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.owner = messageSearchAdapterNew;
        this.listener = onItemClickListener;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        BaseQuickAdapter.OnItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(adapter, view, i);
        }
        MessageSearchAdapterNew owner = this.owner;
        // There is no mode check here, unlike the select-mode guard in the second search list's
        // listener.
        MessageSearchAdapterNew.onItemClicked(owner, i);
    }
}
