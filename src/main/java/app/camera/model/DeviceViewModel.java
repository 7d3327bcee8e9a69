package app.camera.model;

import androidx.lifecycle.o00000OO_2;

import com.fenrofen.sdk.bean.CameraInfo;

import app.ui.MessageViewModel;

/**
 * Holds per-device UI state for a camera screen. deviceName starts empty rather than null;
 * cameraInfo stays null until assigned.
 */
public final class DeviceViewModel extends MessageViewModel {

    public final o00000OO_2 deviceLiveData = new o00000OO_2();
    public String deviceName = "";
    public CameraInfo cameraInfo;

    public final o00000OO_2 alarmLiveData;

    public final o00000OO_2 statusLiveData;

    public int state;
    public int volume;

    public int sdCardStatus;
    public int signalLevel;

    public int position;
    public int selectedIndex;

    {
        // created without being stored in a field
        new o00000OO_2();
        alarmLiveData = new o00000OO_2();
        statusLiveData = new o00000OO_2();
        new o00000OO_2();
    }
}
