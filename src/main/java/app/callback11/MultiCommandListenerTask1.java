package app.callback11;

/**
 * Runnable that MultiCommandListener posts to the main thread to deliver a P2P result to its
 * callback: kind 0 passes the success text to onSuccess, any other kind the error text to onName.
 */
public final class MultiCommandListenerTask1 implements Runnable {
    public final int kind;
    public final MultiCommandListener owner;
    public final String message;

    public MultiCommandListenerTask1(MultiCommandListener owner, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.owner.callback.onSuccess(this.message);
                return;
            default:
                this.owner.callback.onName(this.message);
                return;
        }
    }
}
