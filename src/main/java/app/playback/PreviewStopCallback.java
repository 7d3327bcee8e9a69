/*
 * Handles string results for a DeviceController. In mode 0, success removes its secondTimerTask
 * from the handler. In other modes, success posts a CameraFlagPair with true for the held camera.
 * Failures are ignored in every mode.
 */
package app.playback;

import android.os.Handler;

import app.EventBus;
import app.CameraFlagPair;

import app.callback13.StringCallback;

public final class PreviewStopCallback implements StringCallback {

    public final int mode;
    public final DeviceController preview;

    public PreviewStopCallback(DeviceController preview, int mode) {
        this.mode = mode;
        this.preview = preview;
    }

    private final void ignoreStopFailure(String s) {}

    private final void ignoreFlagFailure(String s) {}

    @Override
    public final void onSuccess(String s) {
        switch (mode) {
            case 0:
                Handler handler = this.preview.handler;
                // A null handler skips the removal.
                if (handler != null) {
                    handler.removeCallbacks(this.preview.secondTimerTask);
                }
                break;
            default:
                // The pair carries the cameraInfo held by the controller's cameraHolder at the
                // moment of success.
                EventBus.getInstance().post(new CameraFlagPair(this.preview.cameraHolder.cameraInfo, true));
                break;
        }
    }

    @Override
    public final void onName(String name) {
        switch (mode) {
            case 0:
                // ignore
                break;
            default:
                // ignore
                break;
        }
    }

}
