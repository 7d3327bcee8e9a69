package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;

import androidx.core.provider.OooO0o_2;

import app.chime.DeviceNamePresenter;

/**
 * Click handler for renaming the chime: mode 0 is a tap on the name field, any other mode is a tap
 * on the edit/confirm icon.
 */
public final class DeviceNameClickListener implements View.OnClickListener {
    public final int mode;
    public final ChimeSettingActivity activity;

    public DeviceNameClickListener(ChimeSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DeviceNamePresenter presenter = activity.presenter;
        String deviceName = OooO0o_2.OooO(activity.deviceNameEditText);
        switch (mode) {
            case 0:
                // Tapping the field switches the icon to confirm, meaning editing is in progress.
                presenter.applyName(deviceName, true);
                return;
            default:
                // The icon first switches to confirm; a tap while it shows confirm validates the
                // typed name and sends the rename.
                presenter.applyName(deviceName, !presenter.confirmed);
                return;
        }
    }
}
