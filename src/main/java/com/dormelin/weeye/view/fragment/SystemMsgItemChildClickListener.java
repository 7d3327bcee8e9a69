/*
 * Handles taps on child views of system-message rows. A tap on the checkbox area toggles the row's
 * selection and keeps fragment.selectedItems, the box and the item's isSelected in step. A row tap
 * on a message of type 16 or 17, made while the adapter's isSelected() is false, finds the
 * matching camera in AppSession's device list. It makes that camera current with a new controller,
 * then shows a confirm dialog that leads to the motion or PIR settings screen.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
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
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.AppSession;
import com.fenrofen.base.util.DialogUtils;

public final class SystemMsgItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MainMsgSystemFragment_1 fragment;

    public SystemMsgItemChildClickListener(MainMsgSystemFragment_1 mainMsgSystemFragment) {
        this.fragment = mainMsgSystemFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        int id = v.getId();
        MainMsgSystemFragment_1 fragment = this.fragment;
        if (id == R.id.ll_checkbox) {
            CompoundButton button = (CheckBox) v.findViewById(R.id.checkbox);
            // The state is read before the toggle. A box that was checked means the item is being
            // deselected and leaves the list; an unchecked box means the item is added and the box
            // then becomes checked.
            boolean checked = button.isChecked();
            BaseMultiSelectBean item = (SystemMsgForMultiSelect) adapter.getItem(position);
            if (checked) {
                fragment.selectedItems.remove(item);
            } else {
                fragment.selectedItems.add(item);
            }
            boolean selected = !checked;
            button.setChecked(selected);
            item.isSelected = selected;
            return;
        }
        // Row taps do nothing while the adapter's isSelected() is true; only the checkbox branch
        // above reacts then.
        if (v.getId() == R.id.layout && !((SelectableItem) adapter).isSelected()) {
            SystemMessage data = ((SystemMsgForMultiSelect) adapter.getItem(position)).data;
            int msgTypeID = data.getMsgTypeID();
            if (msgTypeID == 16 || msgTypeID == 17) {
                long deviceID = data.getDeviceID();
                ArrayList list = AppSession.getInstance().deviceList;
                // A null or empty device list ends the tap without a dialog.
                if (list != null && list.size() > 0) {
                    // find the camera the message belongs to
                    Iterator iterator = list.iterator();
                    CameraInfo info;
                    // Returns without a dialog when no camera matches. The numeric device ID is
                    // compared as text, so 1234 matches only a camera whose ID string is "1234".
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        info = (CameraInfo) iterator.next();
                    } while (!String.valueOf(deviceID).equals(info.getDeviceID()));
                    FileLogger.logInfo("tag", "DeviceID: " + info.getDeviceID() + "; DeviceName:" + info.getDeviceName());
                    // The current camera and its controller are set when the row is tapped, before
                    // the dialog is answered; nothing here undoes them on cancel.
                    DeviceManager.getInstance().cameraInfo = info;
                    FenrofenDeviceController controller = new FenrofenDeviceController(info);
                    DeviceManager.getInstance().setDeviceController(controller);
                    Intent intent = new Intent();
                    // Cameras for which CameraInfoUtils.hasMd is true open MotionActivity, and all
                    // others open PirActivity.
                    if (CameraInfoUtils.hasMd(info)) {
                        intent.setClass(fragment.context, MotionActivity.class);
                    } else {
                        intent.setClass(fragment.context, PirActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "SystemMessage");
                    intent.putExtras(bundle);
                    Context context = fragment.context;
                    // The built intent is passed to the OK button's listener and is not started
                    // here.
                    app.util.CommonUtils2.showConfirmDialog(context, context.getString(R.string.alert_tips),
                            "\u524d\u5f80\u8c03\u6574\u79fb\u52a8\u4fa6\u6d4b\u7075\u654f\u5ea6",
                            fragment.context.getString(R.string.com_ok), new DialogClickListener3(10, fragment, intent),
                            fragment.context.getString(R.string.com_cancel), new DialogClickListener2(23), true);
                }
            }
        }
    }
}
