/*
 * Reports the outcome of a stop-connect as a Runnable. It logs the CameraController held in
 * state.source and notifies the StringCallback in state.target. Mode 0 logs success and calls
 * onSuccess with the result, and any other mode logs failure and passes the result to onName.
 */
package app.callback11;

import app.callback13.StringCallback;
import app.devicesetup.adapter.CommonHelper;

public final class StopConnectTask implements Runnable {
    public final int mode;
    public final String result;
    public final DisconnectCallback state;

    public StopConnectTask(DisconnectCallback disconnectCallback, String result, int mode) {
        this.mode = mode;
        this.state = disconnectCallback;
        this.result = result;
    }

    @Override
    public final void run() {
        // Both casts assume the DisconnectCallback holds exactly these types. Any other type
        // throws ClassCastException when the task runs.
        switch (this.mode) {
            case 0:
                CommonHelper.appendAndSend(this.result, ((CameraController) this.state.source).tag, new StringBuilder("--->stopConnect--success--object: ").append(((CameraController) this.state.source).toString()).append("--"));
                ((StringCallback) this.state.target).onSuccess(this.result);
                return;
            default:
                CommonHelper.appendAndSend(this.result, ((CameraController) this.state.source).tag, new StringBuilder("--->stopConnect--failed--object: ").append(((CameraController) this.state.source).toString()).append("--"));
                ((StringCallback) this.state.target).onName(this.result);
                return;
        }
    }
}
