package app.callback11;

import app.callback.device.TextCallback;

/**
 * The error side of a device setting sent over the AWS IoT shadow (DeviceManager hands it to
 * BackgroundJobTask): the error text goes on to the setting's callback with code -1.
 */
public final class CallbackJob implements app.callback11.ErrorCallback {
    public final TextCallback callback;
    public final int kind;

    public CallbackJob(TextCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onError(String error) {
        this.callback.onError(-1, error);
    }
}
