package app.callback11;

import app.callback.device.CompleteCallback;
import app.callback.device.TextCallback;

/**
 * Hands an IoT config write's reply to a CompleteCallback: success carries no data, and a failure
 * goes on with its code and message.
 */
public final class CompleteTextCallback implements TextCallback {
    public final CompleteCallback callback;

    public CompleteTextCallback(CompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        callback.onSuccess();
    }

    @Override
    public void onError(int code, String message) {
        callback.onFailure(code, message);
    }
}
