package app.zaldavo;

/**
 * View for the lock log screen, with image loading and lock state on top of playback callbacks.
 */
public interface LockLogView extends PlayerListener {
    void hideImageLoading();

    @Override
    void onPlayPaused();

    @Override
    void onTimeChanged(long j);

    void refreshLockState();

    void resetLock();

    void setLocked(boolean z);

    void setLockVisible(boolean z);

    boolean isLocked();
}
