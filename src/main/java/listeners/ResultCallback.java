package listeners;

/**
 * The outcome of a request that returns no data: success, or an error code and message.
 */
public interface ResultCallback {
    void onError(int code, String message);

    void onSuccess();
}
