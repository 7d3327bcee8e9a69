/*
 * Runnable that reports a string result to the target of a CallbackDispatcher, cast to
 * StringCallback, when it runs.
 */
package app.callback11;

import app.callback13.StringCallback;
import app.camera.dispatch.CallbackDispatcher;

public final class StringResultTask implements Runnable {
    public final int type;
    public final CallbackDispatcher owner;
    public final String message;

    public StringResultTask(CallbackDispatcher owner, String message, int type) {
        this.type = type;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // Type 0 delivers the message through onSuccess; any other type hands it to onName, which
        // the callbacks here use for errors.
        switch(this.type) {
            case 0:
                ((StringCallback) this.owner.target).onSuccess(message);
                break;
            default:
                ((StringCallback) this.owner.target).onName(message);
        }

    }
}
