/*
 * MultiOpPlayerCallback posts this for operation 2 so the result reaches its StringCallback on the
 * main thread.
 */
package app.callback11;

public final class PlayerResultTask implements Runnable {
    public final int kind;
    public final MultiOpPlayerCallback owner;
    public final String message;

    public PlayerResultTask(MultiOpPlayerCallback res, String str, int i) {
        this.kind = i;
        this.owner = res;
        this.message = str;
    }

    @Override
    public final void run() {
        // In MultiOpPlayerCallback, kind 0 comes from a native success and kind 1 from a failure.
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
