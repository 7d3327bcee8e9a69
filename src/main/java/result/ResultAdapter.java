package result;

import app.callback10.DataCallback;

/**
 * Kind 17: the scene editor's update answer handed on to the screen's callback
 * (CallbackAdapter2 kind 13): the saved scene and a failure go to it unchanged.
 */
public final class ResultAdapter implements DataCallback {
    public final DataCallback callback;
    public final int kind;

    public ResultAdapter(DataCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onData(Object data) {
        callback.onData(data);
    }

    @Override
    public void onError6(String errCode, String errMsg) {
        callback.onError6(errCode, errMsg);
    }
}
