/*
 * Runnable that forwards one stored string to the StringCallback kept in a MultiResultListener's
 * listener field when it is run.
 */
package app.callback11;

import app.callback13.StringCallback;

public final class AlarmCallbackTask implements Runnable {
    public final int kind;
    public final MultiResultListener owner;
    public final String message;

    public AlarmCallbackTask(MultiResultListener res, String str, int i) {
        this.kind = i;
        this.owner = res;
        this.message = str;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches onSuccess; any other value goes to onName.
        switch (kind) {
            case 0:
                ((StringCallback) this.owner.listener).onSuccess(this.message);
                return;
            default:
                ((StringCallback) this.owner.listener).onName(this.message);
                return;
        }
    }
}
