/*
 * Handles the two buttons of the hunting device-name screen: mode 0 empties the name field, and
 * any other mode checks the typed name and sends it to the device. The checks run in order and
 * stop at the first failure with a toast: empty text, then a NameValidator rejection, then a
 * pattern mismatch. A name equal to the current device name gets a success toast without
 * contacting the device. A new name goes to DeviceManager.setDeviceParam under key "72", and
 * DateSeekTask receives the outcome.
 */
package app.hunting.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.HuntDeviceNameActivity;

import java.util.regex.Pattern;

import app.callback11.DeviceManager;

import app.json.SafeJsonObject;

import app.util.NameValidator;

import app.device.name.DateSeekTask;

public final class HuntDeviceNameClickListener implements View.OnClickListener {
    public final int mode;
    public final HuntDeviceNameActivity activity;

    public HuntDeviceNameClickListener(HuntDeviceNameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // clears the name field
                activity.deviceNameEdit.setText("");
                break;
            }
            default: {
                // validates the entered name and sends it to the device
                HuntDeviceNameActivity activity = this.activity;
                // The text checked is the string that OooO0o_2.OooO returns for deviceNameEdit.
                String text = OooO0o_2.OooO(activity.deviceNameEdit);
                if (TextUtils.isEmpty(text)) {
                    activity.showToast(R.string.toast_null_nickname);
                } else if (NameValidator.isInvalid(text)) {
                    activity.showToastMessage(activity.getString(R.string.toast_name_format_error));
                } else if (!Pattern.compile("[A-Za-z0-9]{1,20}+$").matcher(text).matches()) {
                    activity.showToastMessage(activity.getString(R.string.toast_name_format_error));
                } else if (activity.cameraInfo != null && text.equals(activity.cameraInfo.getDeviceName())) {
                    activity.deviceNameEdit.setText(text);
                    activity.deviceNameEdit.setSelection(text.length());
                    activity.showToast(R.string.device_update_name_success);
                } else {
                    activity.setLoadingVisible(true);
                    if (activity.cameraInfo == null) {
                        activity.showToast(R.string.toast_setting_fail);
                    } else {
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        DateSeekTask resultCallback = new DateSeekTask(15, activity, text, false);
                        SafeJsonObject jsonObject = new SafeJsonObject();
                        jsonObject.put("72", text);
                        deviceManager.setDeviceParam(0, jsonObject.toString(), resultCallback);
                    }
                }
                break;
            }
        }
    }
}
