package app.callback;

/**
 * Receives a progress as a fraction (the dispatcher that implements it hands it to a progress
 * view).
 */
public interface CameraPlayerHolder {
    void onProgress(float progress);
}
