/*
 * Holds state for one camera device screen on top of MessageViewModel: three final LiveData fields
 * carry device, alarm and status updates to observers, while public String and int fields hold
 * values that callers read and write directly.
 */
package app.camera.model;

import androidx.lifecycle.MutableLiveData;

import com.fenrofen.sdk.bean.CameraInfo;

import app.ui.MessageViewModel;

public final class DeviceViewModel extends MessageViewModel {

    public final MutableLiveData deviceLiveData = new MutableLiveData();
    public String deviceName = "";
    public CameraInfo cameraInfo;

    public final MutableLiveData alarmLiveData;

    public final MutableLiveData statusLiveData;

    public int state;
    public int volume;

    public int sdCardStatus;
    public int signalLevel;

    public int position;
    public int selectedIndex;

    {
        // created without being stored in a field
        new MutableLiveData();
        // alarmLiveData and statusLiveData are final, so Java requires them to be assigned here in
        // the instance initializer, which runs before any constructor body.
        alarmLiveData = new MutableLiveData();
        statusLiveData = new MutableLiveData();
        new MutableLiveData();
    }
}
