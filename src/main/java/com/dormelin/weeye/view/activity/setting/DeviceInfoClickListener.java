/*
 * Handles taps on the rows of the device info screen, with the type code picking the action. Types
 * 0 and 1 open the scene screen and the Wi-Fi info screen. Type 2 shows a time zone picker
 * anchored to the bottom of the screen, and any other type opens the device update route with the
 * current CameraInfo. Choices made in the picker go to a PetLightTimePickedCallback of type 2,
 * which is given the dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nvr.settings.TimeZoneAdapter;
import app.callback11.DeviceManager;
import app.util.CommonUtils3;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.ArrayList;

public final class DeviceInfoClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceInfoActivity activity;

    public DeviceInfoClickListener(DeviceInfoActivity deviceInfoActivity, int i) {
        this.type = i;
        this.activity = deviceInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        DeviceInfoActivity deviceInfoActivity = this.activity;
        switch (i) {
            case 0:
                deviceInfoActivity.getClass();
                // The fast-click check drops repeated taps so only one scene screen opens; its
                // result comes back under request code 1005.
                if (!CommonUtils3.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(deviceInfoActivity, DeviceSceneActivity.class);
                    deviceInfoActivity.startActivityForResult(intent, 1005);
                }
                break;
            case 1:
                deviceInfoActivity.startActivityTo(WifiInfoActivity.class);
                break;
            case 2:
                Dialog dialog = new Dialog(deviceInfoActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows only the wait-time
                // layout with no title bar.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_wait_time);
                ArrayList arrayList = new ArrayList();
                // Builds exactly 34 choices, so TIME_ZONES must have at least 34 entries; the
                // entry matching timeZoneIndex is pre-checked.
                for (int i2 = 0; i2 < 34; i2++) {
                    BaseItemInfo baseItemInfo = new BaseItemInfo();
                    if (i2 == deviceInfoActivity.timeZoneIndex) {
                        baseItemInfo.setCheck(true);
                    }
                    // The item's type is its index into TIME_ZONES; for example, index 5 is named
                    // TIME_ZONES[5].
                    baseItemInfo.setType(i2);
                    baseItemInfo.setName(DeviceInfoActivity.TIME_ZONES[i2]);
                    arrayList.add(baseItemInfo);
                }
                TimeZoneAdapter timeZoneAdapter = new TimeZoneAdapter(deviceInfoActivity);
                timeZoneAdapter.setItems(arrayList);
                timeZoneAdapter.setListener(new PetLightTimePickedCallback(deviceInfoActivity, dialog, 2));
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(deviceInfoActivity));
                recyclerView.setAdapter(timeZoneAdapter);
                // Scrolling to timeZoneIndex keeps the checked zone in view when the list opens.
                recyclerView.scrollToPosition(deviceInfoActivity.timeZoneIndex);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Gravity 81 is BOTTOM | CENTER_HORIZONTAL, and widths -1 and -2 are MATCH_PARENT
                // and WRAP_CONTENT. The dialog therefore spans the screen width along the bottom
                // edge.
                attributes.gravity = 81;
                attributes.width = -1;
                attributes.height = -2;
                window.setAttributes(attributes);
                window.setWindowAnimations(R.style.mystyle);
                // Replaces the dialog's default window background with a transparent one.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                break;
            default:
                deviceInfoActivity.getClass();
                Bundle bundle = new Bundle();
                // The update screen receives the CameraInfo held by DeviceManager, and its result
                // returns under request code 13.
                bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                if (deviceInfoActivity.deviceHelper.getCameraInfo().getDevTypeID() == 20) {
                    deviceInfoActivity.deviceHelper.getClass();
                }
                CommonUtils3.navigateForResult("/app/device/update/activity", bundle, deviceInfoActivity, 13);
                break;
        }
    }

}
