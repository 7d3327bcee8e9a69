/*
 * Turns the result of one of two BLE login steps into an RxJava completion. The type value chooses
 * which step's name prefixes error messages.
 */
package app.ble;

import androidx.camera.camera2.internal.StringBuilderUtil;

import io.reactivex.ObservableEmitter;

public final class LoginCallback implements BleStringCallback {
    /**
     * 0 marks the login-key step and any other value the login step. Only the error text differs
     * between them.
     */
    public final int type;
    public final ObservableEmitter emitter;

    public LoginCallback(ObservableEmitter resultCallback, int i) {
        this.type = i;
        this.emitter = resultCallback;
    }

    @Override
    public final void onFail(int i, String str) {
        switch (this.type) {
            case 0:
                ObservableEmitter resultCallback = this.emitter;
                // Once the emitter is disposed, the failure is dropped without reaching anyone.
                if (resultCallback.isDisposed()) {
                    return;
                }
                // For example, a failure text "timeout" reaches the subscriber as
                // "get_login_key:timeout".
                resultCallback.onError(new Exception(StringBuilderUtil.concat("get_login_key:", str)));
                resultCallback.onComplete();
                return;
            default:
                ObservableEmitter resultCallback2 = this.emitter;
                if (resultCallback2.isDisposed()) {
                    return;
                }
                resultCallback2.onError(new Exception(StringBuilderUtil.concat("login:", str)));
                resultCallback2.onComplete();
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        // Both branches complete without emitting a value, and the response string is ignored.
        // Subscribers only learn that the step finished.
        switch (this.type) {
            case 0:
                ObservableEmitter resultCallback = this.emitter;
                if (resultCallback.isDisposed()) {
                    return;
                }
                resultCallback.onComplete();
                return;
            default:
                ObservableEmitter resultCallback2 = this.emitter;
                if (resultCallback2.isDisposed()) {
                    return;
                }
                resultCallback2.onComplete();
                return;
        }
    }
}
