package bridge;

import app.callback.device.ResultCallback;
import app.callback10.DataCallback;

/**
 * Kind 10: the scene editor's add answer (SceneEditClickListener, through the
 * "/v1/app/scenes/add" reply's relay) handed on to a success-or-failure callback: the created
 * scene counts as success; a failure's code goes on as a number (-1 when it is not one).
 */
public final class ResultBridge implements DataCallback {
    public final ResultCallback callback;
    public final int kind;

    public ResultBridge(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onData(Object data) {
        callback.onSuccess();
    }

    @Override
    public void onError6(String errCode, String errMsg) {
        int code;
        try {
            code = Integer.parseInt(errCode);
        } catch (NumberFormatException e) {
            code = -1;
        }
        callback.onError2(code, errMsg);
    }
}
