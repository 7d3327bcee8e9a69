/*
 * Toggles the check box inside a tapped row of IpDevicesFragment's list and then refreshes the
 * selection UI. The mode given at construction decides whether other selections survive.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.velrizo.smarteye.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class IpDeviceCheckListener implements OnItemClickListener {
    public final IpDevicesFragment fragment;
    public final int mode;

    public IpDeviceCheckListener(IpDevicesFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        switch (this.mode) {
            case 0:
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
                boolean z = checkBox.isChecked();
                IpDevicesFragment ipDevicesFragment = this.fragment;
                // Before an unchecked row is checked, the fragment's selection is cleared, so
                // checking one row first drops the existing selection. Unchecking a row clears
                // nothing.
                if (!z) {
                    ipDevicesFragment.clearSelection();
                }
                checkBox.setChecked(!z);
                ipDevicesFragment.updateSelectionUi();
                return;
            default:
                // In other modes each row toggles on its own, so several rows can be checked
                // together.
                CheckBox box = (CheckBox) view.findViewById(R.id.check_box);
                box.setChecked(!box.isChecked());
                this.fragment.updateSelectionUi();
                return;
        }
    }
}
