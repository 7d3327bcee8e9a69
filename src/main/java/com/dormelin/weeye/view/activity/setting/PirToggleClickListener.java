/*
 * Switch listener for PirActivity that turns each toggle into a device-setting request, picked by
 * the type given at construction. Every branch first checks that the button is enabled, then shows
 * the loading view and sends the new state as 1 for on or 0 for off. Type 0 goes through
 * presenter.setPirDetEnable. Types 1 to 5 call DeviceManager directly with a callback bound to the
 * presenter. Any other type handles pet detection, where switching off asks for confirmation
 * first.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.util.CommonUtils;

import android.widget.CompoundButton;

import com.velrizo.smarteye.R;

import app.callback11.DeviceManager;
import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.DeviceSettingCallback;
import app.dispatch6.LicenseResultCallback;

public final class PirToggleClickListener implements CompoundButton.OnCheckedChangeListener {
    public final PirActivity activity;
    /**
     * 0 is PIR detection, 1 and 2 are day and night human detection, 3 and 4 are
     * setFlightPirEnable and setFlightLinkSirenEnable2, 5 is setRemoveProtectAlertEnable, and
     * others use setFlightLinkSirenEnable4.
     */
    public final int type;

    public PirToggleClickListener(PirActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PirActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // A disabled switch can change state without sending anything, since the whole
                // branch, loading view included, is skipped.
                if (compoundButton.isEnabled()) {
                    activity.setLoadingVisible(true);
                    activity.presenter.setPirDetEnable(z ? 1 : 0);
                }
                return;
            case 1:
                if (compoundButton.isEnabled()) {
                    activity.setLoadingVisible(true);
                    DeviceSettingsFragment presenter = activity.presenter;
                    // DeviceSettingCallback and LicenseResultCallback are each used twice, with 1
                    // here and in case 2 and with 0 in cases 3 and 4, so every class-and-number
                    // pair is distinct.
                    DeviceManager.getInstance().setHumanDetectionDay(z ? 1 : 0, new DeviceSettingCallback(presenter, 1));
                }
                return;
            case 2:
                if (compoundButton.isEnabled()) {
                    activity.setLoadingVisible(true);
                    DeviceSettingsFragment presenter = activity.presenter;
                    DeviceManager.getInstance().setHumanDetectionNight(z ? 1 : 0, new LicenseResultCallback(presenter, 1));
                }
                return;
            case 3:
                if (compoundButton.isEnabled()) {
                    activity.setLoadingVisible(true);
                    DeviceSettingsFragment presenter = activity.presenter;
                    DeviceManager.getInstance().setFlightPirEnable(z ? 1 : 0, new DeviceSettingCallback(presenter, 0));
                }
                return;
            case 4:
                if (compoundButton.isEnabled()) {
                    activity.setLoadingVisible(true);
                    DeviceSettingsFragment presenter = activity.presenter;
                    DeviceManager.getInstance().setFlightLinkSirenEnable2(z ? 1 : 0, new LicenseResultCallback(presenter, 0));
                }
                return;
            case 5:
                if (compoundButton.isEnabled()) {
                    activity.setLoadingVisible(true);
                    DeviceSettingsFragment presenter = activity.presenter;
                    // Only case 5 also hands the requested state, 1 or 0, to its callback,
                    // together with 18.
                    DeviceManager.getInstance().setRemoveProtectAlertEnable(z ? 1 : 0,
                            new androidx.constraintlayout.widget.o00oO0o_2(presenter, z ? 1 : 0, 18));
                }
                return;
            default:
                if (compoundButton.isEnabled()) {
                    // Switching on sends 1 at once with the loading view shown. Switching off
                    // sends nothing here and shows no loading; it routes OK to
                    // PirDialogClickListener mode 3 and Cancel to mode 0.
                    if (z) {
                        activity.setLoadingVisible(true);
                        DeviceSettingsFragment presenter = activity.presenter;
                        DeviceManager.getInstance().setFlightLinkSirenEnable4(1, new DetectionSingleCallback(presenter, 0));
                    } else {
                        // Ask for confirmation before turning pet detection off
                        CommonUtils.showDlg(activity,
                                activity.getString(R.string.privacy_policy_kind_tips),
                                activity.getString(R.string.device_pet_detection_off_tips),
                                activity.getString(R.string.com_ok), new PirDialogClickListener(activity, 3),
                                activity.getString(R.string.com_cancel), new PirDialogClickListener(activity, 0), false);
                    }
                }
                return;
        }
    }
}
