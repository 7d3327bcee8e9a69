package controllercallback;

import app.callback.device.ResultCallback;

/**
 * The device controller's answer to a battery unlock ("813" = 1, kind 20: the bell lock dialog of
 * SettingDialogClickListener2 type 0), handed on to the screen's callback as it came.
 */
public final class UnlockCallbackAdapter implements ResultCallback {
    public final ResultCallback callback;
    public final int kind;

    public UnlockCallbackAdapter(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        callback.onSuccess();
    }

    @Override
    public void onError2(int code, String message) {
        callback.onError2(code, message);
    }
}
