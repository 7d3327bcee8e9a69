/*
 * Opens MessageDeviceActivity for the tapped device in the history device list and marks the
 * launch as a history view.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceMessageStatus;

public final class HistoryDeviceItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HistoryDeviceActivity activity;

    public HistoryDeviceItemClickListener(HistoryDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HistoryDeviceActivity historyDeviceActivity = this.activity;
        Intent intent = new Intent(historyDeviceActivity, MessageDeviceActivity.class);
        Bundle bundle = new Bundle();
        // Every item in the adapter must be a CameraInfo, since the clicked one is cast before
        // use.
        BaseDeviceInfo baseDeviceInfo = (CameraInfo) baseQuickAdapter.getData().get(i);
        // The DeviceMessageStatus is built here from the device's ID and name with evt 1 rather
        // than read from the list, and it travels with the camera under the msgInfo key.
        DeviceMessageStatus deviceMessageStatus = new DeviceMessageStatus();
        deviceMessageStatus.setDeviceID(Long.valueOf(baseDeviceInfo.getDeviceID()));
        deviceMessageStatus.setDeviceName(baseDeviceInfo.getDeviceName());
        deviceMessageStatus.setEvt(1);
        bundle.putSerializable("cameraInfo", baseDeviceInfo);
        bundle.putSerializable("msgInfo", deviceMessageStatus);
        // history_msg is always true when launched from this listener.
        bundle.putBoolean("history_msg", true);
        intent.putExtras(bundle);
        historyDeviceActivity.startActivity(intent);
    }
}
