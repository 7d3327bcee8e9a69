package app.zaldavo;

/**
 * View for the lock log screen, with image loading and lock state on top of playback callbacks.
 * The members that nothing calls (resetLock, setLocked, setLockVisible, and a re-declaration of
 * PlayerListener's onPlayPaused that no screen implements) are in this interface's second copy under
 * src/main/java-extra.
 */
public interface LockLogView extends PlayerListener {
    // Like the other view callbacks, a screen without an image-loading view has nothing to hide
    default void hideImageLoading() {}

    /** Resets the view before a new play key is used. */
    default void resetState() {}

    @Override
    void onTimeChanged(long j);

    void refreshLockState();

    boolean isLocked();
}
