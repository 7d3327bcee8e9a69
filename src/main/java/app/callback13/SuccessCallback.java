package app.callback13;

/**
 * Answer of an input step (a password or a name entered in a dialog): onSuccess with the text.
 */
public interface SuccessCallback {
    void onSuccess(String text);
}
