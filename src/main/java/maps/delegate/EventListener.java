package maps.delegate;

/**
 * Callback without arguments.
 */
public interface EventListener {

    /**
     * Fired with no payload, so any state must come from elsewhere.
     */
    void onEvent();
}
