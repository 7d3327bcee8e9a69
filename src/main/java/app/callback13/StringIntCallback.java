package app.callback13;

/**
 * A listener told of a number as it changes (a volume, a progress) and of a failure by its text.
 */
public interface StringIntCallback {
    void onProgress(int value);

    void onName(String message);
}
