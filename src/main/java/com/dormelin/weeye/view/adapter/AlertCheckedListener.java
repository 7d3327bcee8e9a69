/*
 * Applies a toggle on a chime sub-device's alert switch: it writes the new checked state into the
 * SubDevice and then asks ChimeAudioAlertAdapter to send the updated settings. Type 0 sets the
 * ring flag, and any other type sets the motion flag.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.CompoundButton;

import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;

public final class AlertCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final ChimeAudioAlertAdapter adapter;
    public final ChimeSubDeviceResult.SubDevice device;

    public AlertCheckedListener(ChimeAudioAlertAdapter chimeAudioAlertAdapter, ChimeSubDeviceResult.SubDevice subDevice, int type) {
        this.type = type;
        this.adapter = chimeAudioAlertAdapter;
        this.device = subDevice;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (type) {
            case 0:
                ChimeAudioAlertAdapter chimeAudioAlertAdapter = this.adapter;
                ChimeSubDeviceResult.SubDevice subDevice = this.device;
                // The flag is written onto the SubDevice before sendAlertSettings, so the settings
                // that are sent already include this change.
                subDevice.setRingChecked(z);
                chimeAudioAlertAdapter.sendAlertSettings(subDevice);
                break;
            default:
                ChimeAudioAlertAdapter chimeAudioAlertAdapter2 = this.adapter;
                ChimeSubDeviceResult.SubDevice subDevice2 = this.device;
                subDevice2.setMotionChecked(z);
                chimeAudioAlertAdapter2.sendAlertSettings(subDevice2);
                break;
        }
    }
}
