package app.taskevent;

/**
 * Receives the event object a finished task hands on.
 */
public interface TaskEventHandler {
    void handleEvent(Object event);
}
