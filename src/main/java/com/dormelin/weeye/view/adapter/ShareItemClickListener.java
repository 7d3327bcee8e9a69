/*
 * Toggles a share entry's selection when its row is clicked, shows the new state in the row's
 * checkbox and reports it to the adapter's share callback.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.dormelin.weeye.bean.DeviceShareInfoForMultiSelect;

public final class ShareItemClickListener implements View.OnClickListener {

    public final DeviceSettingShareAdapter adapter;
    public final DeviceShareInfoForMultiSelect shareInfo;
    public final DeviceSettingShareAdapter.ShareViewHolder holder;

    public ShareItemClickListener(DeviceSettingShareAdapter adapter, DeviceShareInfoForMultiSelect shareInfo, DeviceSettingShareAdapter.ShareViewHolder holder) {
        this.adapter = adapter;
        this.shareInfo = shareInfo;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        BaseMultiSelectBean bean = this.shareInfo;
        // XOR with true flips the flag in place, e.g. false becomes true.
        boolean selected = bean.isSelected ^= true;
        this.holder.checkBox.setChecked(selected);
        // The position is read at click time, so it follows any moves since binding.
        this.adapter.shareCallback.onShareSelected(this.holder.getAdapterPosition(), bean.isSelected);
    }
}
