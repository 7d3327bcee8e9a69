package forward;

import app.callback10.DataCallback;

/**
 * The scene editor's update answer (SceneEditClickListener, kind 11): CallbackDispatcher4's
 * "/v1/app/scenes/update" reply hands the rebuilt scene to target and a failure to onError, which
 * passes the code and message on to target in DataCallback's form.
 */
public final class ResponseForwarder {
    public final DataCallback target;
    public final int kind;

    public ResponseForwarder(DataCallback target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onError(int code, String message) {
        target.onError6(String.valueOf(code), message);
    }
}
