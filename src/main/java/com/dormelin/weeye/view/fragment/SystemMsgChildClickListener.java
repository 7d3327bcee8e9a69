/*
 * Child-click handler for the system-message list, with two targets. Tapping the checkbox area
 * toggles that item in the fragment's selectedItems, updating the checkbox and the item's
 * isSelected flag to match. Tapping the row body, when the adapter is not in selection mode, acts
 * only on messages of type 16 or 17. It finds the message's camera in the session device list,
 * makes it the DeviceManager's current device with a new controller, and asks for confirmation
 * before opening the motion or PIR settings screen. When the list is empty or has no matching
 * camera, nothing happens.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.SystemMessage;
import com.dormelin.weeye.bean.SystemMsgForMultiSelect;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.PirActivity;
import com.dormelin.weeye.view.adapter.SelectableItem;

import java.util.ArrayList;
import java.util.Iterator;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.util.CommonUtils2;
import app.util.TimeSlotManager;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

public final class SystemMsgChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final MainMsgSystemFragment fragment;

    public SystemMsgChildClickListener(MainMsgSystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        MainMsgSystemFragment fragment = this.fragment;
        if (id == R.id.ll_checkbox) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            // The state is read before toggling, so a checked box means the item is removed and an
            // unchecked one means it is added.
            boolean isChecked = checkBox.isChecked();
            SystemMsgForMultiSelect systemMsgForMultiSelect = (SystemMsgForMultiSelect) adapter.getItem(position);
            if (isChecked) {
                fragment.selectedItems.remove(systemMsgForMultiSelect);
            } else {
                fragment.selectedItems.add(systemMsgForMultiSelect);
            }
            // The checkbox and the model flag are both flipped, so the row stays right after the
            // adapter rebinds it.
            checkBox.setChecked(!isChecked);
            systemMsgForMultiSelect.isSelected = !isChecked;
            return;
        }
        if (view.getId() == R.id.layout) {
            // The adapter must implement SelectableItem; its isSelected result is used as the
            // edit-mode flag, so rows only act outside edit mode.
            boolean editMode = ((SelectableItem) adapter).isSelected();
            if (!editMode) {
                SystemMessage data = ((SystemMsgForMultiSelect) adapter.getItem(position)).data;
                int msgTypeID = data.getMsgTypeID();
                if (msgTypeID == 16 || msgTypeID == 17) {
                    long deviceID = data.getDeviceID();
                    MainMsgSystemFragment mainMsgSystemFragment = fragment;
                    TimeSlotManager timeSlotManager = TimeSlotManager.getInstance();
                    // A null or empty device list ends the click without feedback.
                    ArrayList arrayList = app.AppSession.getInstance().deviceList;
                    if (arrayList != null && arrayList.size() > 0) {
                        Iterator it = arrayList.iterator();
                        CameraInfo cameraInfo;
                        // find the camera the message belongs to; stop when there is none
                        while (true) {
                            if (!it.hasNext()) {
                                return;
                            }
                            cameraInfo = (CameraInfo) it.next();
                            // The message holds the device ID as a long and the camera as a
                            // string, so the long is turned into a string before comparing.
                            if (String.valueOf(deviceID).equals(cameraInfo.getDeviceID())) {
                                break;
                            }
                        }
                        FileLogger.log("tag", "DeviceID: " + cameraInfo.getDeviceID() + "; DeviceName:" + cameraInfo.getDeviceName());
                        // The current device and controller are replaced before the dialog is
                        // shown, so they stay changed even if the user cancels.
                        DeviceManager.getInstance().cameraInfo = cameraInfo;
                        FenrofenDeviceController deviceController = new FenrofenDeviceController(cameraInfo);
                        DeviceManager.getInstance().setDeviceController(deviceController);
                        Intent intent = new Intent();
                        // Cameras with motion detection open MotionActivity; all others open
                        // PirActivity.
                        if (CameraInfoUtils.hasMd(cameraInfo)) {
                            intent.setClass(mainMsgSystemFragment.context, MotionActivity.class);
                        } else {
                            intent.setClass(mainMsgSystemFragment.context, PirActivity.class);
                        }
                        // The extra type "SystemMessage" lets the settings screen tell it was
                        // opened from a system message.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "SystemMessage");
                        intent.putExtras(bundle);
                        // The intent is handed to the OK listener along with the fragment, so the
                        // settings screen opens only after confirmation.
                        CommonUtils2.showConfirmDialog(mainMsgSystemFragment.context, mainMsgSystemFragment.context.getString(R.string.alert_tips), "前往调整移动侦测灵敏度", mainMsgSystemFragment.context.getString(R.string.com_ok), new DialogClickListener3(9, mainMsgSystemFragment, intent), mainMsgSystemFragment.context.getString(R.string.com_cancel), new DialogClickListener2(22), true);
                    }
                }
            }
        }
    }
}
