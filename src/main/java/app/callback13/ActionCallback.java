package app.callback13;

/**
 * Told once when an action (a recording, a preview step) has finished.
 */
public interface ActionCallback {
    void onFinish();
}
