/*
 * Wraps an optional outer item click listener for the message device list. The outer listener, if
 * set, always runs first; the adapter's own handler then runs with the same position, but only
 * when the adapter is not in edit mode.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class MessageDeviceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MessageDeviceAdapterNew owner;
    public final BaseQuickAdapter.OnItemClickListener listener;

    public MessageDeviceItemClickListener(MessageDeviceAdapterNew messageDeviceAdapterNew, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.owner = messageDeviceAdapterNew;
        this.listener = onItemClickListener;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        BaseQuickAdapter.OnItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(adapter, view, i);
        }
        MessageDeviceAdapterNew owner = this.owner;
        if (!owner.isEditMode) {
            MessageDeviceAdapterNew.onItemClickHandle(owner, i);
        }
    }
}
