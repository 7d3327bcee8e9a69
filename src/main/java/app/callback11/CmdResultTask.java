/*
 * Runnable that reports a command result to the adapter's source, cast to IndexedCallback, when it
 * runs.
 */
package app.callback11;

import app.callback13.IndexedCallback;

public final class CmdResultTask implements Runnable {
    public final int type;
    public final MultiResultCallbackAdapter owner;
    public final int code;

    public CmdResultTask(MultiResultCallbackAdapter owner, int code, int type) {
        this.type = type;
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
            // Type 0 passes code on as a result through onCode; any other type reports code as an
            // error with a fixed message.
            switch (this.type) {
                case 0:
                    ((IndexedCallback) this.owner.source).onCode(this.code);
                    break;
                default:
                    ((IndexedCallback) this.owner.source).onError2(this.code, "Cmd request failed!");
            }
        }
}
