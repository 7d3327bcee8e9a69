package maps.delegate;

/**
 * Callback invoked on cancellation.
 */
public interface CancelListener {

    /**
     * Called once cancellation has happened; it receives no reason.
     */
    void onCancel2();
}
