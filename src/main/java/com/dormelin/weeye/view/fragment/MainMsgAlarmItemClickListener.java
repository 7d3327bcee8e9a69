/*
 * Handles child-view taps in MainMsgAlarmFragment_1's device list. A tap on a row's checkbox area
 * toggles that row in the fragment's selectionHelper and mirrors the new state on the CheckBox and
 * the item's isSelected flag. A tap on the row body does one of two things. When the adapter
 * reports selection mode, it reuses the checkbox branch. Otherwise it opens MessageDeviceActivity
 * for that device with request code 7.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.adapter.SelectableItem;

import java.util.ArrayList;

public final class MainMsgAlarmItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MainMsgAlarmFragment_1 fragment;
    /**
     * Bounds the positions that may open the detail screen; a position at or past its size is
     * ignored.
     */
    public final ArrayList devices;

    public MainMsgAlarmItemClickListener(MainMsgAlarmFragment_1 mainMsgAlarmFragment1, ArrayList arrayList) {
        this.fragment = mainMsgAlarmFragment1;
        this.devices = arrayList;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DevicesWithNewestMsgForMultiSelect devicesWithNewestMsgForMultiSelect;
        int id = view.getId();
        MainMsgAlarmFragment_1 mainMsgAlarmFragment1 = this.fragment;
        if (id == R.id.ll_checkbox) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            // This is the state before the click, and the toggle below inverts it: a checked row
            // is removed from the selection and an unchecked one is added.
            boolean isChecked = checkBox.isChecked();
            DevicesWithNewestMsgForMultiSelect item = (DevicesWithNewestMsgForMultiSelect) baseQuickAdapter.getItem(i);
            // Shared devices with events cannot be selected
            if (((DevicesWithNewestMsg) item.data).evt >= 1 && ((DevicesWithNewestMsg) item.data).isShare) {
                return;
            }
            if (isChecked) {
                mainMsgAlarmFragment1.selectionHelper.remove(item);
            } else {
                mainMsgAlarmFragment1.selectionHelper.add(item);
            }
            // The helper, the CheckBox and the item flag are changed together so all three agree
            // after the click.
            isChecked = !isChecked;
            checkBox.setChecked(isChecked);
            item.isSelected = isChecked;
            return;
        }
        if (view.getId() == R.id.layout) {
            // The adapter itself is cast to SelectableItem. In selection mode, a body tap acts as
            // a tap on the same row's checkbox area and goes through the branch above.
            if (((SelectableItem) baseQuickAdapter).isSelected()) {
                View findViewById = view.findViewById(R.id.ll_checkbox);
                // If the row has no ll_checkbox view, the tap is ignored.
                if (findViewById != null) {
                    onItemChildClick(baseQuickAdapter, findViewById, i);
                    return;
                }
                return;
            }
            if (i >= this.devices.size()) {
                return;
            }
            devicesWithNewestMsgForMultiSelect = (DevicesWithNewestMsgForMultiSelect) baseQuickAdapter.getItem(i);
            Bundle bundle = new Bundle();
            DevicesWithNewestMsg devicesWithNewestMsg = (DevicesWithNewestMsg) devicesWithNewestMsgForMultiSelect.data;
            long j = devicesWithNewestMsg.deviceID;
            String str = devicesWithNewestMsg.deviceName;
            String str2 = devicesWithNewestMsg.deviceUUID;
            DeviceMessageStatus deviceMessageStatus = new DeviceMessageStatus();
            deviceMessageStatus.setDeviceID(j);
            deviceMessageStatus.setDeviceName(str);
            deviceMessageStatus.setDeviceUUID(str2);
            deviceMessageStatus.setEvt(((DevicesWithNewestMsg) devicesWithNewestMsgForMultiSelect.data).evt);
            // An empty channel leaves the status channel unset. A numeric one such as "2" is
            // stored as 2. A non-numeric one is logged and skipped, and the screen still opens.
            if (!TextUtils.isEmpty(((DevicesWithNewestMsg) devicesWithNewestMsgForMultiSelect.data).channel)) {
                try {
                    deviceMessageStatus.setChannel(Integer.parseInt(((DevicesWithNewestMsg) devicesWithNewestMsgForMultiSelect.data).channel));
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                }
            }
            bundle.putSerializable("msgInfo", deviceMessageStatus);
            Intent intent = new Intent(mainMsgAlarmFragment1.context, MessageDeviceActivity.class);
            intent.putExtras(bundle);
            // The status travels under the key msgInfo, and the fragment receives the result with
            // request code 7.
            mainMsgAlarmFragment1.startActivityForResult(intent, 7);
        }
    }
}
