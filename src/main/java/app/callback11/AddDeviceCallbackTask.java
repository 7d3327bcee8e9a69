/*
 * Runnable that replays one stored string into the StringCallback held in a ChimeClickListener's
 * first field, so the call can be posted and run later, for example on another thread.
 */
package app.callback11;

import com.elvifen.module_add_device.view.ChimeClickListener;

import app.callback13.StringCallback;

public final class AddDeviceCallbackTask implements Runnable {
    public final int kind;
    public final ChimeClickListener owner;
    public final String message;

    public AddDeviceCallbackTask(ChimeClickListener res, String str, int i) {
        this.kind = i;
        this.owner = res;
        this.message = str;
    }

    @Override
    public final void run() {
        // Kind 0 means onSuccess; any other kind falls to onName.
        switch (kind) {
            case 0:
                ((StringCallback) this.owner.first).onSuccess(this.message);
                return;
            default:
                ((StringCallback) this.owner.first).onName(this.message);
                return;
        }
    }
}
