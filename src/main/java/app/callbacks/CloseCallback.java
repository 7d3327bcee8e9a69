package app.callbacks;

/** Answer of closing the device connection (stopping the preview): the device's text, or the failure text. */
public interface CloseCallback {
    void onSuccess(String value);

    void onName(String name);
}
