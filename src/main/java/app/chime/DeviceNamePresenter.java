/*
 * Handles the chime name field. A true flag only shows the ok icon. A false flag restores the edit
 * icon, checks the entered name and, if it changed, asks DeviceManager to rename the device.
 */
package app.chime;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;

import app.util.NameValidator;

import app.callback11.DeviceManager;

import app.dispatch6.TaskDispatcher;
import app.dispatch6.CameraSettingBase;

public final class DeviceNamePresenter extends CameraSettingBase {
    public ChimeSettingActivity activity;
    public boolean dirty;
    /**
     * Keeps the last flag passed to applyName.
     */
    public boolean confirmed;

    public final void applyName(String name, boolean z) {
        ChimeSettingActivity activity = this.activity;
        this.confirmed = z;
        if (z) {
            activity.setDeviceNameImage(R.drawable.set_img_ok);
        } else {
            activity.setDeviceNameImage(R.drawable.set_img_edit);
            // The checks run in order (empty, bad format, unchanged), and the first one that
            // matches shows its toast and stops.
            if (TextUtils.isEmpty(name)) {
                activity.showToast(R.string.toast_null_nickname);
                return;
            }
            if (NameValidator.isInvalidName(name)) {
                activity.showToast(R.string.toast_name_format_error);
                return;
            } else if (this.cameraInfo.getDeviceName().equals(name)) {
                activity.showToast(R.string.device_update_name_success);
                return;
            } else {
                // Loading is shown before the rename request, whose reply goes to TaskDispatcher
                // route 6 together with the new name.
                activity.setLoadingVisible(true);
                DeviceManager.getInstance().updateDeviceName(this.cameraInfo.getDeviceID(), this.cameraInfo.getDevTypeID(), name, new TaskDispatcher(6, this, name));
                return;
            }
        }
    }
}
