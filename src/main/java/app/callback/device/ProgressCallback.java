/*
 * Reports either an error code with message, or three integers passed together.
 */
package app.callback.device;

public interface ProgressCallback {
    void onError(int code, String message);

    void onProgress(int first, int second, int third);
}
