package app.callback13;

/**
 * Told once when the work it was handed to has finished.
 */
public interface DoneCallback {
    void onSuccess();
}
