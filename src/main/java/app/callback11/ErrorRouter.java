/*
 * Adapts a one-argument string error callback to a TextCallback by calling onError with code -1
 * and the message. Every routeKey takes the same path, so the key does not change the result.
 */
package app.callback11;

import app.callback.device.TextCallback;

public final class ErrorRouter implements ErrorCallback {
    public final TextCallback listener;
    public final int routeKey;

    public ErrorRouter(int routeKey, TextCallback listener) {
        this.routeKey = routeKey;
        this.listener = listener;
    }

    @Override
    public final void onError(String str) {
        switch (this.routeKey) {
            case 0:
                this.listener.onError(-1, str);
                return;
            case 1:
                this.listener.onError(-1, str);
                return;
            default:
                this.listener.onError(-1, str);
                return;
        }
    }
}
