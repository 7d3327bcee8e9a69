/*
 * Handles two buttons on the lock user info screen by mode. Mode 0 empties the nickname field, and
 * any other mode sends the user's id and alias to the device settings through DeviceManager.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import app.callback11.DeviceManager;

import app.device.Base64Codec;

import app.json.SafeJsonObject;

public final class LockUserInfoClickListener implements View.OnClickListener {

    public final LockUserInfoEditActivity activity;

    public final int mode;

    public LockUserInfoClickListener(LockUserInfoEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.edit_nickname.setText("");
                return;
            default:
                int type = LockUserInfoEditActivity.DEFAULT_ID;
                // Loading is shown before the request; SettingRequestCallback mode 6 handles the reply.
                activity.setLoadingVisible(false);
                SafeJsonObject jsonObject = new SafeJsonObject();
                // The alias is Base64-encoded before it is put in the JSON, so the request carries
                // only its encoded form.
                jsonObject.put("id", activity.userId);
                jsonObject.put("alias", Base64Codec.encodeString(activity.alias));
                DeviceManager.getInstance().setSettings(jsonObject,
                        new SettingRequestCallback(activity, 6));
                return;
        }
    }
}
