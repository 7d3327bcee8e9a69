/*
 * Runnable that hands a string to the MultiCallback2 held by a DisconnectCallback, so the delivery
 * can be posted to another thread. Branch 0 delivers it through onSuccess and any other branch
 * through onName.
 */
package app.callback11;

public final class CallbackRunnable implements Runnable {
    public final int branch;
    public final DisconnectCallback holder;
    public final String message;

    /**
     * holder.target must be a MultiCallback2 by the time run executes, or the cast throws.
     */
    public CallbackRunnable(DisconnectCallback holder, String str, int n) {
        this.branch = n;
        this.holder = holder;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (branch) {
            case 0:
                ((MultiCallback2) holder.target).onSuccess(message);
                return;
            default:
                ((MultiCallback2) holder.target).onName(message);
                return;
        }
    }
}
