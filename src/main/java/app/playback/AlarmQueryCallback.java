package app.playback;

import android.os.Handler;

import java.util.ArrayList;

import app.devicesetup.adapter.CommonHelper;

import app.callback.device.TimelineListCallback;

import app.callback13.StringCallback;

import app.device.FileLogger;

/**
 * Relays DeviceController2 alarm-record and string results; the list goes straight to
 * submitRecords.
 */
public final class AlarmQueryCallback implements StringCallback, TimelineListCallback {
    public final DeviceController2 controller;

    public AlarmQueryCallback(DeviceController2 controller) {
        this.controller = controller;
    }

    @Override // app.callback.device.TimelineListCallback
    public void onList(ArrayList recordItems) {
        DeviceController2 playbackController = this.controller;
        FileLogger.logWarn(playbackController.tag, "deviceController-获取本地回放报警事件成功" + recordItems.size());
        // No dayChanging or size check here; an empty list is passed on as is.
        DeviceController2.submitRecords(playbackController, recordItems);
    }

    @Override // app.callback13.StringCallback
    public void onName(String tag) {
        // onName sends 4152 only if a handler exists.
        Handler handler = this.controller.handler;
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(4152);
    }

    @Override // app.callback.device.TimelineListCallback
    public void onFailure(int playStateType, String errorMsg) {
        CommonHelper.sendConcat("deviceController-获取本地回放报警事件失败", errorMsg, this.controller.tag);
    }

    @Override // app.callback13.StringCallback
    public void onSuccess(String msg) {
        // onSuccess sends 4151 only if a handler exists, like onName.
        Handler handler = this.controller.handler;
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(4151);
    }
}
