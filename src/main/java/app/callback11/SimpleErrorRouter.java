/*
 * Forwards a string error to a TextCallback sink as onError(-1, message). Both branches of the
 * routeKey switch do the same thing, so any key gives the same result.
 */
package app.callback11;

import app.callback.device.TextCallback;

public final class SimpleErrorRouter implements ErrorCallback {
    public final int routeKey;
    public final TextCallback sink;

    public SimpleErrorRouter(int routeKey, TextCallback sink) {
        this.routeKey = routeKey;
        this.sink = sink;
    }

    @Override
    public final void onError(String str) {
        switch (this.routeKey) {
            case 0:
                this.sink.onError(-1, str);
                return;
            default:
                this.sink.onError(-1, str);
                return;
        }
    }
}
