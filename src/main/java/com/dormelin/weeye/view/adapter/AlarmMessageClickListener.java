/*
 * Handles a click on an alarm message row of a ControlPlayBackCloudAdapter by passing that row's
 * data index back to the adapter's handleItemClick.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import app.device.CameraInfoUtils;
import app.AppSession;

// 告警消息卡片点击
public final class AlarmMessageClickListener implements View.OnClickListener {
    public final ControlPlayBackCloudAdapter adapter;
    /**
     * The holder is kept instead of a fixed position, so the index is read at click time and stays
     * right if rows were inserted or removed after binding.
     */
    public final ControlPlayBackCloudAdapter.MsgHolderView holder;
    public final DeviceAlarmMessage message;

    public AlarmMessageClickListener(ControlPlayBackCloudAdapter cloudAdapter, DeviceAlarmMessage alarmMessage, ControlPlayBackCloudAdapter.MsgHolderView msgHolderView) {
        this.adapter = cloudAdapter;
        this.message = alarmMessage;
        this.holder = msgHolderView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 类型6的告警在硬盘数不大于0且evt小于1时另行处理
        if (message.getImageAlertType() == 6 && CameraInfoUtils.getNvrDiskNumber(this.adapter.cameraInfo, AppSession.getInstance().roomList) <= 0 && this.adapter.cameraInfo.getEvt() < 1) {
            // The layout position counts the adapter's header rows, so subtracting
            // getHeaderLayoutCount turns it into a data index; e.g. layout position 3 with one
            // header gives item 2.
            this.adapter.handleItemClick(this.holder.getLayoutPosition() - this.adapter.getHeaderLayoutCount());
        } else {
            this.adapter.handleItemClick(this.holder.getLayoutPosition() - this.adapter.getHeaderLayoutCount());
        }
    }
}
