/*
 * Sends each detection switch toggle on the detection settings page to the device through the
 * DeviceManager singleton, choosing the setting by switchIndex. Toggles of a disabled switch do
 * nothing. An enabled toggle shows loading and sends 1 for checked or 0 for unchecked. Each send
 * carries a callback bound to the activity's view model, and callback classes shared by several
 * switches are told apart by a numeric tag. The default index is the one exception: turning it on
 * sends at once, while turning it off only opens a confirmation dialog whose buttons are handled
 * by DetectionDialogClickListener.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.CompoundButton;

import com.velrizo.smarteye.R;

import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;
import app.dispatch6.DeviceSettingCallback;
import app.dispatch6.LicenseResultCallback;
import app.util.CommonUtils2;

public final class DetectionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 5 each pick one device setting; any other value falls to the default branch,
     * whose cancel path restores switch_pet_alarm.
     */
    public final int switchIndex;
    public final DetectionSettingActivity detectionActivity;

    public DetectionSwitchListener(DetectionSettingActivity activity, int index) {
        switchIndex = index;
        detectionActivity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        DetectionSettingActivity activity = detectionActivity;
        switch (switchIndex) {
            case 0:
                // Only enabled switches send anything, so flipping a disabled switch changes the
                // view alone.
                if (view.isEnabled()) {
                    activity.setLoadingVisible(true);
                    int newVal = isChecked ? 1 : 0;
                    // MultiCallback2 gets tag 19 for this switch.
                    DeviceManager.getInstance().setHumanDetectionEnable(newVal, new MultiCallback2(activity.viewModel, 19));
                }
                break;
            case 1:
                if (view.isEnabled()) {
                    activity.setLoadingVisible(true);

                    int i = isChecked ? 1 : 0;
                    // The second callback argument tells apart the two switches sharing a callback
                    // class: 1 for human detection by day, 0 for the link light below.
                    DeviceManager.getInstance().setHumanDetectionDay(i,
                            new DeviceSettingCallback(activity.viewModel, 1));
                }
                break;
            case 2:
                if (view.isEnabled()) {
                    activity.setLoadingVisible(true);

                    int i = isChecked ? 1 : 0;
                    // LicenseResultCallback is shared with the link siren switch; the 1 here and
                    // the 0 there tell which switch replied.
                    DeviceManager.getInstance().setHumanDetectionNight(i, new LicenseResultCallback(
                            activity.viewModel, 1));
                }
                break;
            case 3:
                if (view.isEnabled()) {
                    activity.setLoadingVisible(true);

                    int i = isChecked ? 1 : 0;
                    // This is the 0-tagged partner of the DeviceSettingCallback used for index 1.
                    DeviceManager.getInstance().setFlightPirEnable(i, new DeviceSettingCallback(
                            activity.viewModel, 0));
                }
                break;
            case 4:
                if (view.isEnabled()) {
                    activity.setLoadingVisible(true);

                    int i = isChecked ? 1 : 0;
                    DeviceManager.getInstance().setFlightLinkSirenEnable2(i, new LicenseResultCallback(
                            activity.viewModel, 0));
                }
                break;
            case 5:
                if (view.isEnabled()) {
                    activity.setLoadingVisible(true);
                    int newVal = isChecked ? 1 : 0;
                    // The callback here receives newVal itself as well as the tag 18.
                    DeviceManager.getInstance().setRemoveProtectAlertEnable(newVal,
                            new androidx.constraintlayout.widget.o00oO0o_2(activity.viewModel, newVal, 18));
                }
                break;
            default:
                if (view.isEnabled()) {
                    if (isChecked) {
                        activity.setLoadingVisible(true);
                        // On is sent at once with value 1; the matching off value 0 is sent only
                        // after confirmation, from DetectionDialogClickListener code 2, with the
                        // same callback tag.
                        DeviceManager.getInstance().setFlightLinkSirenEnable4(1,
                                new DetectionSingleCallback(activity.viewModel, 0));
                        break;
                    } else {
                        // Turning off sends nothing yet. OK maps to DetectionDialogClickListener
                        // code 2, which sends 0, and Cancel maps to code 1, which turns
                        // switch_pet_alarm back on.
                        CommonUtils2.createMessageDialog(activity, activity.getString(
                                R.string.privacy_policy_kind_tips),
                                activity.getString(R.string.device_pet_detection_off_tips),
                                activity.getString(R.string.com_ok),
                                new DetectionDialogClickListener(activity,2),
                                activity.getString(R.string.com_cancel),
                                new DetectionDialogClickListener(activity,1),
                                false);
                        break;
                    }
                }
                break;
        }
    }
}
