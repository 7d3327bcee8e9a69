package app.callback11;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;

/**
 * Hands a device setting's text answer to a ResultCallback. Kind 7 is the NVR channel setting
 * switch (SwitchCheckedListener, key "103" through IotCloudManager): the reply text is not read,
 * success reaches onSuccess() and a failure onError2 with the device's code and message.
 */
public final class CallbackWrapper implements TextCallback {
    public final ResultCallback callback;
    public final int kind;

    public CallbackWrapper(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String result) {
        callback.onSuccess();
    }

    @Override
    public void onError(int code, String message) {
        callback.onError2(code, message);
    }
}
