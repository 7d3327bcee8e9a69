/*
 * Runnable posted by MainThreadResultRelay that delivers one stored message to the relay's
 * callback: type 0 calls onSuccess and any other value calls onName. The callback is read from the
 * relay only when run executes.
 */
package app.callback11;

public final class ResultDispatchTask implements Runnable {
    public final int type;
    public final MainThreadResultRelay relay;
    public final String message;

    public ResultDispatchTask(MainThreadResultRelay relay, String message, int type) {
        this.type = type;
        this.relay = relay;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.relay.callback.onSuccess(this.message);
                return;
            default:
                this.relay.callback.onName(this.message);
                return;
        }
    }
}
