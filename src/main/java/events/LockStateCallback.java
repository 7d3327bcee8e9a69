package events;

/**
 * The answer to a request for control of a lock: granted or denied.
 */
public interface LockStateCallback {
    void onGranted();

    void onDenied();
}
