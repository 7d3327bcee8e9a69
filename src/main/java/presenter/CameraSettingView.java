package presenter;

import com.fenrofen.sdk.bean.LockControlInfo;

/**
 * The older device settings screen (CameraSettingActivity) as its presenter sees it: each request
 * reports its outcome as a boolean (true = the device accepted it); the screen reports its device
 * state and receives the lock's control info and the Wi-Fi strength.
 */
public interface CameraSettingView {

    void onUnbound();

    void onLockControlInfo(LockControlInfo lockControlInfo);

    void onWifiStrengthChanged(int strength);

    int getDeviceState();

    void onEmpty(boolean isRefresh);

    void hideEmptyDevice();

    void onDeviceInfoResult(boolean success);

    void onSettingResult(boolean success);

    void onSettingResult2(boolean success);

    void onDeviceParamsResult(boolean success);

    void onAlarmPushResult(boolean success);

    void onUpdateNameResult(boolean success);

    void onDeleteResult(boolean success);

    void onLedResult(boolean success);

    void onAllAlarmResult(boolean success);

    void onSetResult(boolean success);

    void onSetResult3(boolean success);

    void onSetFinishResult(boolean success);
}
