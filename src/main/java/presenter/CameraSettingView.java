package presenter;

import com.dormelin.weeye.presenter.setting.CameraSettingContract;
import com.fenrofen.sdk.bean.LockControlInfo;

/**
 * The older device settings screen (CameraSettingActivity) as its presenter sees it: each request
 * reports its outcome as a boolean (true = the device accepted it); the screen reports its device
 * state and receives the lock's control info and the Wi-Fi strength.
 */
public interface CameraSettingView extends CameraSettingContract.View {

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

    // CameraSettingPresenter reports through CameraSettingContract.View: each of its calls is
    // handed to this screen's method for the same outcome.

    @Override
    default void showSetNickname(boolean success) {
        onUpdateNameResult(success);
    }

    @Override
    default void showDeleteDevice(boolean success) {
        onDeleteResult(success);
    }

    @Override
    default void ShowGetDeviceParams(boolean isGetParams) {
        onDeviceInfoResult(isGetParams);
    }

    @Override
    default int getParamsStatus() {
        return getDeviceState();
    }

    @Override
    default void showSwitchAllAlarm(boolean success) {
        onAllAlarmResult(success);
    }

    @Override
    default void showSwitchResetDevice(boolean success) {
        onSetResult(success);
    }

    @Override
    default void showSwitchH265Enable(boolean success) {
        onDeviceParamsResult(success);
    }

    @Override
    default void showSwitchLed(boolean success) {
        onLedResult(success);
    }

    @Override
    default void switchAlarmPush(boolean isOn) {
        onAlarmPushResult(isOn);
    }

    @Override
    default void showSwitchHumanTrack(boolean success) {
        onSettingResult(success);
    }

    @Override
    default void showSwitchHumanFrame(boolean success) {
        onSettingResult2(success);
    }

    @Override
    default void showSetPtzCalibration(boolean success) {
        onSetResult3(success);
    }

    @Override
    default void showEmpty() {
        onEmpty(false);
    }

    @Override
    default void hideUnbindBtn() {
        onUnbound();
    }

    @Override
    default void showScrollView() {
        hideEmptyDevice();
    }
}
