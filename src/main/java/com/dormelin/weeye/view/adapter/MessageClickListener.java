/*
 * Handles a tap on one alarm message row of MessageSearchAdapterNew, sending it either to the
 * fragment's progress handler or to the adapter's decoding-error path.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import app.device.CameraInfoUtils;
import app.AppSession;

public final class MessageClickListener implements View.OnClickListener {
    public final MessageSearchAdapterNew adapter;

    public final DeviceAlarmMessage alarm;

    public final CameraInfo info;

    public final MessageSearchAdapterNew.MsgHolderView holder;

    public MessageClickListener(MessageSearchAdapterNew adapter, DeviceAlarmMessage alarm, CameraInfo info, MessageSearchAdapterNew.MsgHolderView holder) {
        this.adapter = adapter;
        this.alarm = alarm;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int alertType = this.alarm.getImageAlertType();
        // Only alert type 6 on a camera with no NVR disks and an evt below 1 takes the error path;
        // anything else reports progress with the history-event flag.
        if (alertType != 6 || CameraInfoUtils.getNvrDiskNumber(this.info, AppSession.getInstance().roomList) > 0 || this.info.getEvt() >= 1) {
            // Subtracting the header count turns a layout position into a data index, e.g. layout
            // position 3 under one header gives index 2.
            this.adapter.fragment.onProgress(this.holder.getLayoutPosition() - this.adapter.getHeaderLayoutCount(), this.info.getHistoryEventEnable());
            return;
        }
        MessageSearchAdapterNew.handleDecErrorImage(this.adapter, this.holder.getLayoutPosition() - this.adapter.getHeaderLayoutCount());
    }
}
