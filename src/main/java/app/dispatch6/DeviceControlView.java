/*
 * Callbacks a device screen implements for DeviceController. The controller casts its activity to
 * this type: it reads getConnectMode, where 1 makes connect post 3005 instead of opening a
 * session, and it calls onUnbound after a successful unbind. onLockControlInfo does nothing by
 * default.
 */
package app.dispatch6;

import com.fenrofen.sdk.bean.LockControlInfo;

public interface DeviceControlView {
    int getConnectMode();

    void onSleepResult(boolean z);

    void onClosePushChanged(boolean z);

    void onStatusChanged(int i);

    void onParamsResult(boolean z);

    void onShareResult(boolean z);

    void onRebootResult(boolean z);

    void onUnbindResult(boolean z);

    void onBindResult(boolean z);

    void onPingResult(boolean z);

    void onDeleteResult(boolean z);

    void onNotifyResult(boolean z);

    void onUpgradeResult(boolean z);

    void onNameResult(boolean z);

    void onLedResult(boolean z);

    void refreshViews();

    void onUnbound();

    default void onLockControlInfo(LockControlInfo lockControlInfo) {
    }
}
