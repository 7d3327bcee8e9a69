/*
 * Turns a one-argument error callback into a call on a TextCallback, always passing error code -1
 * with the message, whatever the kind value is.
 */
package app.callback11;

import app.callback.device.TextCallback;

public final class ErrorForwarder implements ErrorCallback {
    /**
     * Stored from the constructor. Every branch of onError forwards in the same way, so the value
     * never changes the result.
     */
    public final int kind;
    public final TextCallback listener;

    public ErrorForwarder(int i, TextCallback listener) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void onError(String str) {
        switch (this.kind) {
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
