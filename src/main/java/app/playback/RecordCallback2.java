/*
 * Relays recording results to a DeviceController. onFinish calls stopRecordVideo, onSuccess posts
 * 4177, and onError2 posts 4176 with arg1 1. Both messages are withheld while the controller is
 * preparing or has no handler.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import app.callback.device.ResultCallback;

import app.callback13.ActionCallback;

public final class RecordCallback2 implements ActionCallback, ResultCallback {
    public final DeviceController owner;

    public RecordCallback2(DeviceController controller) {
        super();
        owner = controller;
    }

    @Override

    public void onFinish() {
        owner.stopRecordVideo();
    }

    @Override

    public void onSuccess() {
        DeviceController controller = owner;
        if (!controller.preparing && controller.handler != null) {
            controller.handler.sendEmptyMessage(4177);
        }
    }

    @Override

    public void onError2(int code, String error) {
        // StopRecordCallback2.onError2 posts the same 4176 message with arg1 1 under the same
        // conditions.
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
}
