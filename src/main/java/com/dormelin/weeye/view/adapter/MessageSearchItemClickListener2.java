/*
 * Wraps an optional outer item click listener for the second message search list. The outer
 * listener runs first when set, and the adapter's own handler runs afterwards only outside select
 * mode, so taps made while selecting reach just the outer listener.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class MessageSearchItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final MessageSearchAdapterNew2 owner;
    public final BaseQuickAdapter.OnItemClickListener listener;

    public MessageSearchItemClickListener2(MessageSearchAdapterNew2 messageSearchAdapterNew2, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.owner = messageSearchAdapterNew2;
        this.listener = onItemClickListener;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        BaseQuickAdapter.OnItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(adapter, view, i);
        }
        MessageSearchAdapterNew2 owner = this.owner;
        // The selectMode flag is read at click time, so toggling it takes effect without
        // rebuilding the listener.
        if (owner.selectMode) {
            return;
        }
        MessageSearchAdapterNew2.handleItemClick(owner, i);
    }
}
