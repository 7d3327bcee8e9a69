package app.binder2;

/**
 * Lifecycle step that is queued until the delegate is ready. Each action carries a priority.
 */
public interface PendingAction {
    /**
     * Higher values are later lifecycle steps; trims remove tail actions at or above a threshold.
     */
    int getPriority();

    void run();

}
