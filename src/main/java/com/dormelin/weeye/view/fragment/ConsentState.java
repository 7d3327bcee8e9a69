/*
 * Handles child clicks in the alarm list of the main message fragment. A tap on the checkbox area
 * toggles the row in or out of the fragment's selection helper and mirrors the new state on the
 * checkbox and the row bean. A tap on the row layout works only while the adapter's isSelected()
 * is false. It copies the row's device ID, name, UUID, evt and channel into a DeviceMessageStatus
 * and opens MessageDeviceActivity for a result. The list passed at construction serves only to
 * bound the clicked position.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.adapter.MainMsgAlarmAdapter;

import java.util.ArrayList;

public final class ConsentState implements BaseQuickAdapter.OnItemChildClickListener {
    public final MainMsgAlarmFragment fragment;
    /**
     * Read only for its size, so row taps at positions at or beyond it are ignored.
     */
    public final ArrayList messageList;

    public ConsentState(MainMsgAlarmFragment mainMsgAlarmFragment, ArrayList arrayList) {
        this.fragment = mainMsgAlarmFragment;
        this.messageList = arrayList;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int id = view.getId();
        MainMsgAlarmFragment fragment = this.fragment;
        // The checkbox is looked up inside the tapped container, so that container must hold a
        // view with the checkbox id.
        if (id == R.id.ll_checkbox) {
            CompoundButton button = (CheckBox) view.findViewById(R.id.checkbox);
            // The state is read before it is flipped: checked means the row was selected and is
            // now being removed.
            boolean checked = button.isChecked();
            BaseMultiSelectBean item = (DevicesWithNewestMsgForMultiSelect) baseQuickAdapter.getItem(i);
            DevicesWithNewestMsg data = (DevicesWithNewestMsg) item.data;
            // Toggling happens when evt is below 1 or the device is not shared. For example, evt 0
            // on a shared device still toggles, while evt 2 on a shared device makes the tap do
            // nothing.
            if (data.evt < 1 || !data.isShare) {
                if (checked) {
                    fragment.selectionHelper.remove(item);
                } else {
                    fragment.selectionHelper.add(item);
                }
                // The code sets the checkbox itself, and the same value goes to the bean's
                // isSelected so the two stay in step.
                boolean selected = !checked;
                button.setChecked(selected);
                item.isSelected = selected;
                return;
            }
        } else if (view.getId() == R.id.layout && !((MainMsgAlarmAdapter) baseQuickAdapter).isSelected()
                && i < messageList.size()) {
            BaseMultiSelectBean item = (DevicesWithNewestMsgForMultiSelect) baseQuickAdapter.getItem(i);
            Bundle bundle = new Bundle();
            DevicesWithNewestMsg data = (DevicesWithNewestMsg) item.data;
            long deviceID = data.deviceID;
            String deviceName = data.deviceName;
            String deviceUUID = data.deviceUUID;
            DeviceMessageStatus status = new DeviceMessageStatus();
            status.setDeviceID(deviceID);
            status.setDeviceName(deviceName);
            status.setDeviceUUID(deviceUUID);
            status.setEvt(((DevicesWithNewestMsg) item.data).evt);
            // channel is a string on the bean but an int on the status. A null or empty channel
            // leaves the status default, and a non-numeric one such as "a1" is logged and also
            // left unset.
            if (!TextUtils.isEmpty(((DevicesWithNewestMsg) item.data).channel)) {
                try {
                    status.setChannel(Integer.parseInt(((DevicesWithNewestMsg) item.data).channel));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The status goes under the key msgInfo, and request code 7 lets the fragment tell
            // this result apart in onActivityResult.
            bundle.putSerializable("msgInfo", status);
            Intent intent = new Intent(fragment.context, MessageDeviceActivity.class);
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, 7);
        }
    }
}
