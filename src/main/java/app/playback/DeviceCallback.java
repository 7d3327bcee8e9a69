/*
 * Turns the result of a device call into a message on the DeviceController's handler, with mode
 * choosing which message ids are used; nothing is sent while the controller is preparing or has no
 * handler.
 */
package app.playback;

import android.os.Message;

import app.callback.device.ResultCallback;

public final class DeviceCallback implements ResultCallback {
    /**
     * Set once by the constructor: 0 pairs success with 2020 and failure with 2021, while any
     * other value pairs success with 4179 and failure with a 4176 message whose arg1 is 1.
     */
    public final int mode;

    public DeviceCallback(DeviceController deviceController, int i) {
        this.mode = i;
        this.controller = deviceController;
    }

    public final DeviceController controller;

    @Override // app.callback.device.ResultCallback
    public void onError2(int i, String str) {
        switch (mode) {

            default:
                Message message = Message.obtain();
                message.arg1 = 1;
                message.what = 4176;
                if (controller.preparing || controller.handler == null) {
                    return;
                }
                controller.handler.sendMessage(message);
                return;
            case 0:
                if (controller.handler == null || controller.preparing) {
                    return;
                }
                controller.handler.sendEmptyMessage(2021);
                return;
        }
    }

    @Override // app.callback.device.ResultCallback
    public void onSuccess() {
        switch (mode) {
            case 0:

                if (controller.handler == null || controller.preparing) {
                    return;
                }
                controller.handler.sendEmptyMessage(2020);
                return;
            default:
                if (controller.preparing || controller.handler == null) {
                    return;
                }
                controller.handler.sendEmptyMessage(4179);
                return;
        }
    }
}
