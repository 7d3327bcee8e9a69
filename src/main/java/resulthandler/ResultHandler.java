package resulthandler;

/** Receives the result of a task (null when the task has none). */
public interface ResultHandler {
    void handleResult(Object result);
}
