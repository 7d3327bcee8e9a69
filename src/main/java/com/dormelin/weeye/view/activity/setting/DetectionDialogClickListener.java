/*
 * Handles button presses in the confirmation dialogs of the detection settings page. Each code
 * dismisses the dialog first. Codes 0 and 1 are the cancel buttons for the PIR and pet alarm
 * off-prompts. Codes 2 and 3 are the matching confirm buttons, which show loading and send the off
 * value.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import app.callback11.DeviceManager;

public final class DetectionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DetectionSettingActivity detectionActivity;

    public DetectionDialogClickListener(DetectionSettingActivity activity, int actionCode) {
        action = actionCode;
        detectionActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface view, int i) {
        DetectionSettingActivity activity = detectionActivity;
        switch (action) {
            case 1:
                view.dismiss();
                // The user unchecked the switch before this dialog opened, so cancelling puts it
                // back to on.
                activity.setSwitchStateSilently(activity.switch_pet_alarm, true);
                break;
            case 2:
                view.dismiss();
                activity.setLoadingVisible(true);
                // Sends 0 through the same DetectionSingleCallback tag that
                // DetectionSwitchListener uses when it sends 1, so both directions report the same
                // way.
                DeviceManager.getInstance().setFlightLinkSirenEnable4(0,
                        new DetectionSingleCallback(activity.viewModel, 0));
                break;
            case 0:
                view.dismiss();
                activity.setSwitchStateSilently(activity.switchPir, true);
                break;
            default:
                view.dismiss();
                activity.setLoadingVisible(true);
                // Reached by code 3 from the PIR off-prompt and by any unlisted code; PIR goes off
                // through the view model rather than DeviceManager directly.
                activity.viewModel.setPirDetEnable(0);
                break;
        }
    }
}
