/*
 * Runnable that passes one stored string to the StringCallback in a DisconnectCallback's target
 * field once it runs.
 */
package app.callback11;

import app.callback13.StringCallback;

public final class DeviceCallbackTask implements Runnable {
    public final int kind;
    public final DisconnectCallback owner;
    public final String message;

    public DeviceCallbackTask(DisconnectCallback res, String str, int i) {
        this.kind = i;
        this.owner = res;
        this.message = str;
    }

    @Override
    public final void run() {
        // Kind 0 selects onSuccess; all other kinds select onName.
        switch (kind) {
            case 0:
                ((StringCallback) this.owner.target).onSuccess(this.message);
                return;
            default:
                ((StringCallback) this.owner.target).onName(this.message);
                return;
        }
    }
}
