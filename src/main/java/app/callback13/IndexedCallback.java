package app.callback13;

/**
 * Result of a device command that answers with a number: onCode with the code, onError2 with the
 * error code and message.
 */
public interface IndexedCallback {
    void onCode(int code);

    void onError2(int code, String message);
}
