package app.callback.device;

/**
 * Result of a device action that returns no data: done, or failed with a code and message.
 */
public interface ActionCallback {
    void onError(int code, String message);

    void onSuccess();
}
