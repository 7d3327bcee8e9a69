package app.zaldavo;

/**
 * Second copy of LockLogView, outside the build: members that nothing calls and that no screen
 * implements (resetLock, setLocked, setLockVisible), and the abstract re-declaration of
 * PlayerListener's default onPlayPaused.
 */
public interface LockLogView extends PlayerListener {
    @Override
    void onPlayPaused();

    void resetLock();

    void setLocked(boolean z);

    void setLockVisible(boolean z);
}
