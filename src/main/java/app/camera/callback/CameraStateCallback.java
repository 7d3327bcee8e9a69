/*
 * Callback contract reporting camera start, stop, and each captured frame's success or failure.
 */
package app.camera.callback;

import androidx.camera.camera2.internal.o000O00O_2;

public interface CameraStateCallback {
    void onStarted();

    void onStopped();

    void onCaptureCompleted(o000O00O_2 frame);

    void onCaptureFailed(o000O00O_2 frame);
}
