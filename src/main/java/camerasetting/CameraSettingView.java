package camerasetting;

import com.dormelin.weeye.presenter.setting.CameraSettingContract;

/**
 * The device settings screen as its presenter sees it: each request's result comes back as a
 * boolean (true = the device accepted it), and the screen reports its connection state.
 */
public interface CameraSettingView extends CameraSettingContract.View {

    void onConfigSetResult(boolean success);

    void onWifiStrengthChanged(int signal);

    void onSetResult(boolean success);

    void onSetResultWithMessage(boolean success);

    void onNameUpdateDone(boolean success);

    void onSetResultTwo(boolean success);

    void onSetResultThree(boolean success);

    void onSetResultFour(boolean success);

    void onSetResultFive(boolean success);

    void onSetResultSix(boolean success);

    void onAlarmPushResult(boolean success);

    void onDeviceInfoLoaded(boolean success);

    void onOtherResult(boolean success);

    void onDeleteResult(boolean success);

    /** 0 while loading, 1 once the device info is loaded, 2 or -1 when loading failed. */
    int getConnectionState();

    void hideEmptyDeviceView();

    void onDataRefreshed();

    void initFromIntent();

    void populateSettings();

    // CameraSettingPresenter reports through CameraSettingContract.View: each of its calls is
    // handed to this screen's method for the same outcome.

    @Override
    default void showSetNickname(boolean success) {
        onNameUpdateDone(success);
    }

    @Override
    default void showDeleteDevice(boolean success) {
        onDeleteResult(success);
    }

    @Override
    default void ShowGetDeviceParams(boolean isGetParams) {
        onDeviceInfoLoaded(isGetParams);
    }

    @Override
    default int getParamsStatus() {
        return getConnectionState();
    }

    @Override
    default void showSwitchAllAlarm(boolean success) {
        onSetResult(success);
    }

    @Override
    default void showSwitchResetDevice(boolean success) {
        onSetResultTwo(success);
    }

    @Override
    default void showSwitchH265Enable(boolean success) {
        onSetResultWithMessage(success);
    }

    @Override
    default void showSwitchLed(boolean success) {
        onSetResultThree(success);
    }

    @Override
    default void switchAlarmPush(boolean isOn) {
        onAlarmPushResult(isOn);
    }

    @Override
    default void showSwitchHumanTrack(boolean success) {
        onSetResultFour(success);
    }

    @Override
    default void showSwitchHumanFrame(boolean success) {
        onSetResultFive(success);
    }

    @Override
    default void showSetPtzCalibration(boolean success) {
        onSetResultSix(success);
    }

    @Override
    default void showEmpty() {
        onDataRefreshed();
    }

    @Override
    default void hideUnbindBtn() {
        onOtherResult(true);
    }

    @Override
    default void showScrollView() {
        hideEmptyDeviceView();
    }
}
