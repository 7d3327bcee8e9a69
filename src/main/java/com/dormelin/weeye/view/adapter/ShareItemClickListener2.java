/*
 * Toggles one share entry's selection on tap and mirrors the new state into the row's checkbox. It
 * then tells the adapter's shareCallback the row's current position and its selection state.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.dormelin.weeye.bean.DeviceShareInfoForMultiSelect;

public final class ShareItemClickListener2 implements View.OnClickListener {
    public final DeviceSettingShareAdapter owner;
    public final DeviceShareInfoForMultiSelect shareInfo;
    public final DeviceSettingShareAdapter.ShareViewHolder holder;

    public ShareItemClickListener2(DeviceSettingShareAdapter owner, DeviceShareInfoForMultiSelect shareInfo, DeviceSettingShareAdapter.ShareViewHolder holder) {
        this.owner = owner;
        this.shareInfo = shareInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        shareInfo.isSelected = !shareInfo.isSelected;
        holder.checkBox.setChecked(shareInfo.isSelected);
        // getAdapterPosition is read at click time, so it reflects moves made since binding. It
        // returns NO_POSITION (-1) while the row is being removed or while data changes are still
        // pending.
        owner.shareCallback.onItemSelectChanged(holder.getAdapterPosition(), shareInfo.isSelected);
    }
}
