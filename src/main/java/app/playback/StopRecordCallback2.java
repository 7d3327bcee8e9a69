/*
 * Relays the results of stopping a recording to a DeviceController's handler and its log. The two
 * String callbacks post 4105 or 4104 with arg1 0 regardless of the preparing flag. onError2 posts
 * 4176 with arg1 1 only when not preparing, and the no-argument onSuccess does nothing.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import app.callback.device.ResultCallback;

import app.callback13.StringCallback;

import app.device.FileLogger;

public final class StopRecordCallback2 implements StringCallback, ResultCallback {

    public final DeviceController owner;

    public StopRecordCallback2(DeviceController controller) {
        super();
        owner = controller;
    }

    @Override

    public void onName(String result) {
        Message message = Message.obtain();
        message.what = 4105;
        message.arg1 = 0;
        // Posts before logging; the message is dropped when the handler is already cleared.
        Handler handler = owner.handler;
        if (handler != null) {
            handler.sendMessage(message);
        }
        FileLogger.logWarn(owner.tag, "deviceController-stopPlayRecordMp4ForMulti------停止录屏失败");
    }

    @Override

    public void onSuccess() {
    }

    @Override

    public void onError2(int code, String error) {
        Message message = Message.obtain();
        message.arg1 = 1;
        message.what = 4176;
        DeviceController controller = owner;
        if (!controller.preparing) {
            Handler handler = controller.handler;
            if (handler != null) {
                handler.sendMessage(message);
            }
        }
    }

    @Override

    public void onSuccess(String result) {
        Message message = Message.obtain();
        message.what = 4104;
        message.arg1 = 0;
        // As in onName, the message is sent first, and the log line is written even when no
        // handler exists.
        Handler handler = owner.handler;
        if (handler != null) {
            handler.sendMessage(message);
        }
        FileLogger.logWarn(owner.tag, "deviceController-stopPlayRecordMp4ForMulti------停止录屏成功");
    }
}
