package core;

import app.callback.device.CompleteCallback;
import app.callback.device.TextCallback;

/**
 * Hands a device command's text reply on to a callback; kind picks the callback's type.
 * Kind 3: the disk format command, whose reply carries nothing the CompleteCallback needs.
 */
public final class DiskCommandCallback implements TextCallback {
    public final Object target;
    public final int kind;

    public DiskCommandCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String result) {
        switch (kind) {
            case 3:
                ((CompleteCallback) target).onSuccess();
                return;
            default:
                throw new IllegalStateException("DiskCommandCallback kind " + kind);
        }
    }

    @Override
    public void onError(int code, String message) {
        switch (kind) {
            case 3:
                ((CompleteCallback) target).onFailure(code, message);
                return;
            default:
                throw new IllegalStateException("DiskCommandCallback kind " + kind);
        }
    }
}
