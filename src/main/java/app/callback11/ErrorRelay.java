/*
 * Adapts a one-argument ErrorCallback to a TextCallback, forwarding each error message with the
 * fixed code -1.
 */
package app.callback11;

import app.callback.device.TextCallback;

public final class ErrorRelay implements ErrorCallback {
    public final int type;
    public final TextCallback target;

    public ErrorRelay(int descriptor, TextCallback callback) {
        this.type = descriptor;
        this.target = callback;
    }

    @Override
    public final void onError(String message) {
        // Both branches forward identically, so the type never alters the result.
        switch (type) {
            case 0:
                target.onError(-1, message);
                break;
            default:
                target.onError(-1, message);
                break;
        }
    }
}
