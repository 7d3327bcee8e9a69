/*
 * Wraps a TextCallback and forwards its errors and successes; the descriptor only decides whether
 * a success message is unwrapped from JSON first.
 */
package app.callback11;

import app.callback.device.TextCallback;

import app.json.SafeJsonObject;

import org.json.JSONException;

public final class FailRelay implements TextCallback {
    public final int type;
    public final TextCallback target;

    public FailRelay(int descriptor, TextCallback callback) {
        this.type = descriptor;
        this.target = callback;
    }

    @Override
    public final void onError(int code, String message) {
        // Every type forwards code and message untouched.
        switch (type) {
            case 0:
                target.onError(code, message);
                break;
            case 1:
                target.onError(code, message);
                break;
            case 2:
                target.onError(code, message);
                break;
            case 3:
                target.onError(code, message);
                break;
            default:
                target.onError(code, message);
                break;
        }
    }

    @Override
    public final void onSuccess(String message) {
        switch (type) {
            case 0:
                target.onSuccess(message);
                break;
            case 1:
                target.onSuccess(message);
                break;
            case 2:
                target.onSuccess(message);
                break;
            case 3:
                // For type 3 the message is parsed as JSON and replaced by its "214" field; if
                // parsing throws, the stack trace is printed and the original message is forwarded
                // unchanged.
                try {
                    message = new SafeJsonObject(message, 0).optString("214");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                target.onSuccess(message);
                break;
            default:
                target.onSuccess(message);
                break;
        }
    }
}
