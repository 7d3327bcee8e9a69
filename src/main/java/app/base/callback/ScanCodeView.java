package app.base.callback;

import android.os.Bundle;

/**
 * The reset step's screen (ResetDeviceActivity, ResetDevHuntActivity): AddDeviceNavigator picks
 * the next setup screen and hands the current state on in a Bundle.
 */
public interface ScanCodeView extends SoundStateListener {

    void openConfigWifi(Bundle bundle);

    /** The access-point path; a screen without one does nothing here. */
    void openNoSenseApConnect(Bundle bundle);

    void openDeviceConnect(Bundle bundle);

    void openBleSearch(Bundle bundle);

    void openSmartWifi(Bundle bundle);

    void openDeviceOperation(Bundle bundle);

    void openRouterWifi(Bundle bundle);

    /** Opens the reset step again with the changed bundle (4G reset, forgotten admin password). */
    void scheduleDelayedSetup(Bundle bundle);

    /** The hard-reset device reports that it was not reset. */
    void showNotResetDialog();

}
