package app.callback11;

import app.callback.device.CodeErrorCallback;

/**
 * Runnable that MultiResultCallbackAdapter posts to the main thread when a P2P progress query
 * fails: the error text goes to the source callback's onError2 with code -1. The kind is kept as
 * given (the adapter passes 1 for failure).
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final MultiResultCallbackAdapter owner;
    public final String message;

    public MainThreadTask(MultiResultCallbackAdapter owner, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        ((CodeErrorCallback) this.owner.source).onError2(-1, this.message);
    }
}
