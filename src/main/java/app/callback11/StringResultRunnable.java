/*
 * When run, hands one stored message to the owning listener's delegate;
 * ThreadSwitchingPlayerListener posts it through runOnMainThread so that the delegate is called on
 * the main thread.
 */
package app.callback11;

public final class StringResultRunnable implements Runnable {

    // 0 delivers the message as success, any other value as failure.
    public final int mode;
    public final ThreadSwitchingPlayerListener owner;
    public final String message;

    public StringResultRunnable(ThreadSwitchingPlayerListener owner, String message, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.delegate.onSuccess(message);
                break;
            default:
                // A failure goes through the delegate's onName.
                owner.delegate.onName(message);
                break;
        }
    }

}
