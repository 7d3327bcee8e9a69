/*
 * Logs playback status codes for DeviceController2 and stops video recording when an action
 * finishes. onCode only logs, and when the owner has no presenter it also logs the owner's
 * dayChanging flag.
 */
package app.playback;

import app.devicesetup.adapter.CommonHelper;

import app.callback13.ActionCallback;
import app.callback13.IntCallback;

import app.device.FileLogger;

public final class PlaybackEventListener implements ActionCallback, IntCallback {
    public final DeviceController2 owner;

    public PlaybackEventListener(DeviceController2 q) {
        owner = q;
    }

    @Override
    public final void onCode(int i) {

        String tag = owner.tag;
        FileLogger.logWarn(tag, "deviceController-本地回放异常监听:"+i);
        FileLogger.logWarn(tag, "deviceController-本地回放异常监听:"+i);
        if (owner.presenter == null) {
            CommonHelper.appendBoolAndSend(new StringBuilder("deviceController-finished:"), owner.dayChanging, tag);
        }
    }

    @Override
    public final void onFinish() {

        // Recording is stopped whenever the finish callback fires, with no check of the owner's
        // state.
        owner.stopRecordVideo();
    }
}
