package app.callback11;

import java.io.Serializable;

/**
 * Second copy (outside the build): IndexedClickListener2's kind 1 (a failure handed to the callback
 * of a CodeErrorHolder that exists nowhere), which no file of the app constructs; moved unchanged
 * from src/main/java/app/callback11/IndexedClickListener2.java.
 */
public final class IndexedClickListener2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Serializable arg;

    public IndexedClickListener2(Object owner, Serializable arg,  int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                CodeErrorHolder h0 = (CodeErrorHolder) owner;
                app.callback.device.CodeErrorCallback ceb0 = (app.callback.device.CodeErrorCallback) h0.callback;
                ceb0.onError2(-1, (String) arg);
                break;
        }
    }
}
