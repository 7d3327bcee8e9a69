/*
 * Handles the result of a stop-recording request made by a DeviceController2, with kind choosing
 * between two behaviours. With kind 0, both outcomes act alike. If the controller still has a
 * handler and no day change is under way, it drops its playerController and starts playback again
 * on channel 0 with the camera from its view. Any other kind posts a result message, 4103 for
 * success and 4104 for the name callback, with arg1 0. It then logs an error line tagged dbg.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import app.zaldavo.PlaybackManager;

import app.callback13.StringCallback;

import app.device.FileLogger;

public final class StopRecordCallback implements StringCallback {
    // Selects which callback behaviour this instance performs.
    public final int kind;
    public final DeviceController2 controller;

    @Override
    public final void onName(String str) {
        switch (this.kind) {
            case 0:
                DeviceController2 deviceController2 = this.controller;
                Handler handler = deviceController2.handler;
                if (handler == null) {
                    return;
                }
                // During a day change the result is ignored and playerController is kept.
                if (deviceController2.dayChanging) {
                    return;
                }
                // view must be a PlaybackManager or the cast below throws ClassCastException.
                deviceController2.playerController = null;
                deviceController2.startPlayback(((PlaybackManager) deviceController2.view).cameraInfo, 0, false);
                return;
            default:
                Message obtain = Message.obtain();
                obtain.what = 4104;
                obtain.arg1 = 0;
                // The handler may already be cleared here, as kind 0 allows for.
                Handler target = this.controller.handler;
                if (target != null) {
                    target.sendMessage(obtain);
                }
                FileLogger.logError("dbg",
                        "deviceController-stopPlayRecordMp4ForMulti------\u505c\u6b62\u5f55\u5c4f\u5931\u8d25");
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.kind) {
            case 0:
                DeviceController2 deviceController2 = this.controller;
                Handler handler = deviceController2.handler;
                if (handler == null) {
                    return;
                }
                if (deviceController2.dayChanging) {
                    return;
                }
                deviceController2.playerController = null;
                deviceController2.startPlayback(((PlaybackManager) deviceController2.view).cameraInfo, 0, false);
                return;
            default:
                Message obtain = Message.obtain();
                // 4103 on success and 4104 on the name callback match what LocalPlaybackCallback2
                // sends.
                obtain.what = 4103;
                obtain.arg1 = 0;
                Handler target = this.controller.handler;
                if (target != null) {
                    target.sendMessage(obtain);
                }
                FileLogger.logError("dbg",
                        "deviceController-stopPlayRecordMp4ForMulti------\u505c\u6b62\u5f55\u5c4f\u6210\u529f");
                return;
        }
    }

    /**
     * kind 0 selects the restart behaviour; any other value selects message posting.
     */
    public StopRecordCallback(DeviceController2 deviceController2, int i) {
        this.kind = i;
        this.controller = deviceController2;
    }
}
