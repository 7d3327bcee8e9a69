package app.callback14;

/**
 * Receives a string result or a failure.
 */
public interface ResultCallback {

    void onSuccess(String result);

    /**
     * No payload is passed, so the cause of a failure is not available here.
     */
    void onFailure();
}
