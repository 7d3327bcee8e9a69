package camerasetting;

/**
 * The device settings screen as its presenter sees it: each request's result comes back as a
 * boolean (true = the device accepted it), and the screen reports its connection state.
 */
public interface CameraSettingView {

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
}
