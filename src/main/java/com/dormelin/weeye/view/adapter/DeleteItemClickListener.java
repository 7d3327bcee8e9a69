/*
 * Dismisses a tip card shown as row 1 of a message list. It stores eventTime - 1 under name in
 * PreferenceStore, sets the DeviceState flag for name, then removes data item 1 and notifies the
 * adapter. Type 0 casts the adapter to ControlPlayBackCloudAdapter. Any other type casts it to
 * MessageDeviceAdapterNew and also saves the current timestamp for name.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.device.DeviceState;
import app.device.PreferenceStore;

// 提示卡片点击关闭按钮
public final class DeleteItemClickListener implements View.OnClickListener {
    public final int type;
    public final BaseQuickAdapter adapter;
    public final long eventTime;
    public final String name;

    public DeleteItemClickListener(BaseQuickAdapter adapter, String str, long j, int type) {
        this.type = type;
        this.adapter = adapter;
        this.name = str;
        this.eventTime = j;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ControlPlayBackCloudAdapter controlPlayBackCloudAdapter = (ControlPlayBackCloudAdapter) adapter;
                PreferenceStore.putLong(eventTime - 1, name);
                DeviceState.INSTANCE.setFlag(name);
                // The card is expected at index 1, right after the first row. notifyItemRemoved
                // must use the same index so the list animates the row that was actually removed.
                controlPlayBackCloudAdapter.getData().remove(1);
                controlPlayBackCloudAdapter.notifyItemRemoved(1);
                break;
            default:
                MessageDeviceAdapterNew messageDeviceAdapterNew = (MessageDeviceAdapterNew) adapter;
                PreferenceStore.putLong(eventTime - 1, name);
                PreferenceStore.saveCurrentTimestamp(name);
                DeviceState.INSTANCE.setFlag(name);
                messageDeviceAdapterNew.getData().remove(1);
                messageDeviceAdapterNew.notifyItemRemoved(1);
                break;
        }
    }
}
