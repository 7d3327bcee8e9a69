/*
 * Turns each StringCallback result into a message on the HuntingRecorder's handler, with the
 * message code chosen by the mode fixed at construction; neither method reads its string argument.
 */
package app.zaldavo;

import android.os.Message;

import app.callback13.StringCallback;

public final class ControllerCallback implements StringCallback {
    /**
     * Mode 0 selects codes 4131 and 4132; every other value, negative ones included, selects 4129
     * and 4130.
     */
    public final int mode;
    public final HuntingRecorder controller;

    public ControllerCallback(HuntingRecorder controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public void onSuccess(String code) {
        switch (this.mode) {
            case 0:
                Message msg = Message.obtain();
                msg.what = 4131;
                msg.arg1 = 0;
                this.controller.handler.sendMessage(msg);
                break;
            default:
                this.controller.handler.sendEmptyMessage(4129);
                break;
        }
    }

    @Override
    public void onName(String message) {
        switch (this.mode) {
            case 0:
                Message m = Message.obtain();
                m.what = 4132;
                this.controller.handler.sendMessage(m);
                break;
            default:
                this.controller.handler.sendEmptyMessage(4130);
                break;
        }
    }
}
