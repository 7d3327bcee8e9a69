/*
 * Adapts a TextCallback to a StringCallback by replaying a value fixed at construction. On success
 * the StringCallback receives that stored value for every mode, and the text returned by the
 * request is ignored. On error the call returns without reaching the StringCallback, whatever the
 * mode.
 */
package app.callback11;

import app.callback.device.StringCallback;
import app.callback.device.TextCallback;

public final class ResultForwarder implements TextCallback {
    public final StringCallback callback;
    public final int mode;
    public final String value;

    public ResultForwarder(StringCallback stringCallback, String value, int mode) {
        this.mode = mode;
        this.callback = stringCallback;
        this.value = value;
    }

    @Override
    public final void onSuccess(String result) {
        // mode only selects a branch, and all six branches, default included, make the same call,
        // so any int is accepted.
        switch (this.mode) {
            case 0:
                this.callback.onSuccess(this.value);
                return;
            case 1:
                this.callback.onSuccess(this.value);
                return;
            case 2:
                this.callback.onSuccess(this.value);
                return;
            case 3:
                this.callback.onSuccess(this.value);
                return;
            case 4:
                this.callback.onSuccess(this.value);
                return;
            default:
                this.callback.onSuccess(this.value);
                return;
        }
    }

    @Override
    public final void onError(int code, String message) {
        // For every mode the code and message are dropped here and nothing is forwarded.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            default:
                return;
        }
    }
}
