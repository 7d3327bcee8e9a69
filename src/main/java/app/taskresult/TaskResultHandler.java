package app.taskresult;

/**
 * Receives the result object a finished task hands on.
 */
public interface TaskResultHandler {
    void handleResult(Object result);
}
