/*
 * Handles a tap on an alarm message image in the search result list, sending it either to the
 * adapter's item handler or to the fragment's progress callback. The item index is the holder's
 * layout position minus the adapter's header count, and the camera and message are captured when
 * the listener is built.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import app.AppSession;
import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;

public final class AlarmImageClickListener implements View.OnClickListener {
    public final MessageSearchAdapterNew2 owner;
    public final DeviceAlarmMessage message;
    public final CameraInfo cameraInfo;
    public final MessageSearchAdapterNew2.MsgHolderView holder;

    public AlarmImageClickListener(MessageSearchAdapterNew2 messageSearchAdapterNew2, DeviceAlarmMessage deviceAlarmMessage, CameraInfo cameraInfo, MessageSearchAdapterNew2.MsgHolderView msgHolderView) {
        this.owner = messageSearchAdapterNew2;
        this.message = deviceAlarmMessage;
        this.cameraInfo = cameraInfo;
        this.holder = msgHolderView;
    }

    @Override
    public final void onClick(View view) {
        int imageAlertType = message.getImageAlertType();
        RecyclerView.ViewHolder holder = this.holder;
        CameraInfo info = this.cameraInfo;
        MessageSearchAdapterNew2 owner = this.owner;
        // All three must hold: alert type 6, no NVR disk among the rooms' devices, and getEvt
        // below 1.
        if (imageAlertType == 6 && CameraInfoUtils.getNvrDiskNumber(info, AppSession.getInstance().roomList) <= 0 && info.getEvt() < 1) {
            // Example: layout position 3 with one header row gives data index 2.
            MessageSearchAdapterNew2.handleItemClick(owner, holder.getLayoutPosition() - owner.getHeaderLayoutCount());
            return;
        }
        // Every other case goes to the fragment, which also receives the camera's history event
        // flag.
        owner.fragment.onProgress(holder.getLayoutPosition() - owner.getHeaderLayoutCount(), info.getHistoryEventEnable());
    }
}
