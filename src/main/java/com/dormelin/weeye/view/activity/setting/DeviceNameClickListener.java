/*
 * Handles the two buttons of the device name screen: one empties the name field, the other checks
 * the entered name and saves it. A save rejects an empty name or one that NameValidator flags, and
 * treats a name equal to the current one as an immediate success with no request. NVR channels
 * store the new name in local preferences under the activity's device key and hand it back through
 * the activity result. Other devices send the rename through DeviceManager, and the flow is
 * finished by SettingCallback.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;

import app.callback11.DeviceManager;
import app.util.NameValidator;
import app.util.SettingsStore;

public final class DeviceNameClickListener implements View.OnClickListener {
    // 0 clears the name field, otherwise the entered name is saved.
    public final int mode;
    public final DeviceNameActivity activity;

    public DeviceNameClickListener(DeviceNameActivity deviceNameActivity, int i) {
        this.mode = i;
        this.activity = deviceNameActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.edtDeviceName.setText("");
                return;
            default:
                DeviceNameActivity deviceNameActivity = this.activity;
                String name = OooO0o_2.OooO(deviceNameActivity.edtDeviceName);
                if (TextUtils.isEmpty(name)) {
                    deviceNameActivity.showToast(R.string.toast_null_nickname);
                    return;
                }
                if (NameValidator.hasInvalidChars(name)) {
                    deviceNameActivity.showToastMessage(deviceNameActivity.getString(R.string.toast_name_format_error));
                    return;
                }
                // An unchanged name makes no request but still reports success, rewriting the
                // field and putting the cursor after the last character.
                if (name.equals(deviceNameActivity.cameraInfo.getDeviceName())) {
                    deviceNameActivity.edtDeviceName.setText(name);
                    deviceNameActivity.edtDeviceName.setSelection(name.length());
                    deviceNameActivity.showToast(R.string.device_update_name_success);
                    return;
                }
                // Loading is shown before the branch, so the local NVR path must dismiss it itself
                // on the next line.
                deviceNameActivity.setLoadingVisible(true);
                // NVR channels keep their name locally instead of renaming on the server.
                if (deviceNameActivity.cameraInfo.getNvrChannelId() > 0) {
                    deviceNameActivity.dismissLoading();
                    // Both SettingsStore calls run before its preferences field is read below.
                    SettingsStore.getCacheInstance();
                    SettingsStore.init(deviceNameActivity);
                    String str = deviceNameActivity.deviceKey;
                    SettingsStore.preferences.edit().putString(str, name).apply();
                    deviceNameActivity.showToast(R.string.device_update_name_success);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceName", name);
                    intent.putExtras(bundle);
                    // -1 is Activity.RESULT_OK, so the opening screen receives the new name under
                    // the "deviceName" extra before this one finishes.
                    deviceNameActivity.setResult(-1, intent);
                    deviceNameActivity.finish();
                    return;
                }
                // The server rename is asynchronous, so the result and the loading state are left
                // to SettingCallback.
                DeviceManager.getInstance().updateDeviceName(deviceNameActivity.cameraInfo.getDeviceID(), deviceNameActivity.cameraInfo.getDevTypeID(), name, new SettingCallback(deviceNameActivity, name, 8));
                return;
        }
    }
}
