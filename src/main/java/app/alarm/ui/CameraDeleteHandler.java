package app.alarm.ui;

import android.content.DialogInterface;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.CameraInfoCallback;

import app.callback11.DeviceManager;

import app.device.PreferenceStore;

import app.util.ChoiceDialogListener;

import app.util.function.ValuePredicate;

/**
 * Copies the extra data of a loaded camera, clears the camera's stored
 * alarm-frequency preference when a dialog choice is made and matches
 * the camera's serial number.
 */
public final class CameraDeleteHandler implements CameraInfoCallback, ChoiceDialogListener, ValuePredicate {

    public final CameraInfo camera;

    public CameraDeleteHandler(CameraInfo cameraInfo) {
        this.camera = cameraInfo;
    }

    @Override
    public void onCameraInfo(CameraInfo data) {
        if (data != null) {
            camera.setExtra(data.getExtra());
        }
    }

    /**
     * Called when a choice is made
     *
     * @param dialog the dialog that produced the choice
     * @param choices the choices made
     */
    @Override
    public void onChoice(DialogInterface dialog, String[] choices) {
        PreferenceStore.removeKey(PreferenceStore.MQTT_ALARM_FREQUENTLY_KEY + DeviceManager.getInstance().getUserInfo().getUserID() + camera.getSnNum());
        dialog.dismiss();
    }

    @Override
    public boolean test(Object obj) {
        String str = (String) obj;
        return str != null && str.equals(this.camera.getSnNum());
    }
}
