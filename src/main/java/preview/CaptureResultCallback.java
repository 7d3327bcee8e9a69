package preview;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Waits for the first capture result of the camera's session: completes the completer and stops
 * listening (the preview stream's "waitForCaptureResult").
 */
public final class CaptureResultCallback extends CameraCaptureCallback {
    private final CallbackToFutureAdapter.Completer<Object> completer;
    private final CameraInfoInternal owner;

    public CaptureResultCallback(CallbackToFutureAdapter.Completer<Object> completer, CameraInfoInternal owner) {
        this.completer = completer;
        this.owner = owner;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult cameraCaptureResult) {
        completer.set(null);
        owner.removeSessionCaptureCallback(this);
    }
}
