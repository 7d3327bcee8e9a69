package app.taskcallback;

/**
 * Receives the object a task hands to its callback.
 */
public interface TaskCallbackHandler {
    void handleCallback(Object value);
}
