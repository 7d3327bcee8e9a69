/*
 * Reports a failed request back to PlaybackController2 by posting the boolean captured at
 * construction. kind picks the message code: 0 posts 8288, 1 posts 8289, and any other value posts
 * 4225. Nothing is posted when the controller has no handler.
 */
package app.playback;

import android.os.Message;

import app.callback.device.ResultCallback;

public final class StatusNotifier implements ResultCallback {
    public final PlaybackController2 controller;
    public final boolean value;
    public final int kind;

    /**
     * kind fixes which message code a failure produces, and value is the payload sent with it.
     */
    public StatusNotifier(PlaybackController2 l, boolean z, int i) {
        kind = i;
        controller = l;
        value = z;
    }

    @Override
    public final void onError2(int i, String str) {
        switch (kind) {
            case 0:
                if (controller.handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 8288;
                    // The boolean is autoboxed into obj, so the receiver has to read it as a
                    // Boolean.
                    msg.obj = value;
                    controller.handler.sendMessage(msg);
                }
                break;
            case 1:

                if (controller.handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 8289;
                    msg.obj = value;
                    controller.handler.sendMessage(msg);
                }
                break;
            default:

                if (controller.handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 4225;
                    msg.obj = value;
                    controller.handler.sendMessage(msg);
                }
                break;
        }

    }

    private void reserveSecond() {
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    private void reserveFirst() {
    }

    private void reserveThird() {
    }
}
