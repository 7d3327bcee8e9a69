package app.dispatch6;

/**
 * Callbacks from device control screens; only the default methods may be left out.
 */
public interface DeviceControlListener {
    void onSwitchChecked(boolean isChecked);
    void onIntervalSelected(int interval);
    void onDurationChanged(int duration);
    void onVolumeChanged(int volume);
    void onRefresh();
    void onConfirm();

    // 默认实现（所有调用方可选）
    default void onStateChanged(boolean isOnline) {}
    default void onRingSelected(int rings) {}
    default void onSwitchChanged(boolean isAllDay) {}
    default void onModeChanged(int isInterval) {}
    // The upgrade's progress (DeviceUpgradePresenter's 1003/1004, 0 on its failures) and the upgrade start's answer (4001/4002).
    default void onUpgradeProgress(int progress) {}
    default void onStartUpgradeResult(boolean accepted) {}
    void onEnabledChanged(boolean enabled);
}
