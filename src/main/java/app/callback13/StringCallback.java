package app.callback13;

/**
 * Result of a call that answers with one string: onSuccess with the data, onName with the failure
 * text.
 */
public interface StringCallback {
    void onSuccess(String data);

    void onName(String message);
}
