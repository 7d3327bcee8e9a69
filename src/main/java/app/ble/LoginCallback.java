package app.ble;

import androidx.camera.camera2.internal.StringBuilderUtil;

import app.ResultCallback;

/**
 * Shared callback for two login steps: type 0 is the login key fetch, any other value is the login
 * itself.
 */
public final class LoginCallback implements BleStringCallback {
    public final int type;
    public final ResultCallback emitter;

    public LoginCallback(ResultCallback resultCallback, int i) {
        this.type = i;
        this.emitter = resultCallback;
    }

    @Override
    public final void onFail(int i, String str) {
        // Only the error prefix differs between the branches, letting callers tell which step
        // failed.
        switch (this.type) {
            case 0:
                ResultCallback resultCallback = this.emitter;
                if (resultCallback.isCancelled()) {
                    return;
                }
                resultCallback.fail(new Exception(StringBuilderUtil.concat("get_login_key:", str)));
                resultCallback.finish();
                return;
            default:
                ResultCallback resultCallback2 = this.emitter;
                if (resultCallback2.isCancelled()) {
                    return;
                }
                resultCallback2.fail(new Exception(StringBuilderUtil.concat("login:", str)));
                resultCallback2.finish();
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        // Both branches finish without calling success, so the emitter gets no value; the reply
        // string is ignored.
        switch (this.type) {
            case 0:
                ResultCallback resultCallback = this.emitter;
                if (resultCallback.isCancelled()) {
                    return;
                }
                resultCallback.finish();
                return;
            default:
                ResultCallback resultCallback2 = this.emitter;
                if (resultCallback2.isCancelled()) {
                    return;
                }
                resultCallback2.finish();
                return;
        }
    }
}
