/*
 * Handles a tap on an alarm message row by passing the row's data index either to the adapter's
 * static onItemClickHandle or to the adapter's callback.onProgress.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import app.device.CameraInfoUtils;
import app.AppSession;

public final class MessageItemClickListener implements View.OnClickListener {
    public final MessageDeviceAdapterNew adapter;
    public final DeviceAlarmMessage alarmMessage;
    public final MessageDeviceAdapterNew.MsgHolderView holder;

    public MessageItemClickListener(MessageDeviceAdapterNew messageDeviceAdapterNew, DeviceAlarmMessage deviceAlarmMessage, MessageDeviceAdapterNew.MsgHolderView msgHolderView) {
        this.adapter=messageDeviceAdapterNew;
        this.alarmMessage=deviceAlarmMessage;
        this.holder=msgHolderView;
    }

    @Override
    public final void onClick(View view) {
        // onItemClickHandle is used only when the alert type is 6, the NVR disk count is at most 0
        // and getEvt() is below 1; every other message goes to onProgress with the history-event
        // flag.
        if (alarmMessage.getImageAlertType()==6 && 
            CameraInfoUtils.getNvrDiskNumber(adapter.cameraInfo, AppSession.getInstance().roomList) <= 0 && 
            adapter.cameraInfo.getEvt() < 1) {
            // Subtracting the header count turns the layout position into a data index, so
            // position 3 with one header gives index 2.
            MessageDeviceAdapterNew.onItemClickHandle(adapter, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
        } else {
            adapter.callback.onProgress(holder.getLayoutPosition() - adapter.getHeaderLayoutCount(), adapter.cameraInfo.getHistoryEventEnable());
        }
    }
}
