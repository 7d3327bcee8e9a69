package com.dormelin.listener;

/**
 * Follows a firmware upgrade of a device: the state changes (from, to), the transfer and then
 * the upgrade progress (0 - 100), and the end, success or failure.
 */
public interface FirmwareUpgradeListener {
    void onStateChanged(int oldState, int newState);

    void onTransferProgress(int progress);

    /** The upgrade's own progress; a listener that follows only the transfer leaves it out. */
    default void onUpgradeProgress(int progress) {
    }

    void onSuccess();

    void onFail();
}
