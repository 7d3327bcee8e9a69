/*
 * Handles a button press in a camera settings dialog. The action is chosen by the type fixed at
 * construction, and every branch ignores which position was pressed. Each branch dismisses the
 * dialog and updates CameraSettingActivity in one of three ways: restoring switches, asking for a
 * switch change, or sending a request through cameraSettingModel.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;


/**
 * Types 0 and 1 turn both live switches back on. Type 2 clears the encode switch. Types 3 and
 * default choose option 1. Types 4 to 6 show loading and then act on the device: 5 deletes it, 6 resets it.
 */
public final class CameraSettingDialogListener2 implements DialogInterface.OnClickListener {

    /**
     * Picks the branch. Types 0 and 1 do the same work, as do type 3 and any value outside 0 to 6.
     */
    public final int type;
    public final CameraSettingActivity activity;

    public CameraSettingDialogListener2(CameraSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface v, int position) {
        CameraSettingActivity cameraSettingActivity;
        switch (this.type) {
            case 0:
                cameraSettingActivity = this.activity;
                // Both live switch views are set to on before the dialog is dismissed, whichever
                // dialog button was pressed.
                cameraSettingActivity.setSwitchStateSilently(cameraSettingActivity.switch_real_time_live, true);
                cameraSettingActivity = this.activity;
                cameraSettingActivity.setSwitchStateSilently(cameraSettingActivity.switch_real_time_live_gone, true);
                v.dismiss();
                return;
            case 1:
                cameraSettingActivity = this.activity;
                cameraSettingActivity.setSwitchStateSilently(cameraSettingActivity.switch_real_time_live, true);
                cameraSettingActivity = this.activity;
                cameraSettingActivity.setSwitchStateSilently(cameraSettingActivity.switch_real_time_live_gone, true);
                v.dismiss();
                return;
            case 2:
                cameraSettingActivity = this.activity;
                int defaultTag = CameraSettingActivity.DEFAULT_STATE;
                v.dismiss();
                // Here the dialog is dismissed first, and only switchEncodeMode is set off. No
                // request reaches cameraSettingModel in this branch.
                cameraSettingActivity.setSwitchStateSilently(cameraSettingActivity.switchEncodeMode, false);
                return;
            case 3:
                cameraSettingActivity = this.activity;
                int defaultTag2 = CameraSettingActivity.DEFAULT_STATE;
                v.dismiss();
                // requestSwitch receives 1 here and in the default branch, so those types end the
                // same way.
                cameraSettingActivity.requestSwitch(1);
                return;
            case 4:
                cameraSettingActivity = this.activity;
                int defaultTag3 = CameraSettingActivity.DEFAULT_STATE;
                v.dismiss();
                cameraSettingActivity.setLoadingVisible(true);
                // The presenter reports the result through showSwitchH265Enable.
                cameraSettingActivity.cameraSettingModel.switchH265Enable(1);
                return;
            case 5:
                cameraSettingActivity = this.activity;
                int defaultTag4 = CameraSettingActivity.DEFAULT_STATE;
                v.dismiss();
                cameraSettingActivity.setLoadingVisible(true);
                // Unlike type 4, no value is passed: deleteDevice, like resetDevice below, takes
                // no arguments.
                cameraSettingActivity.cameraSettingModel.deleteDevice();
                return;
            case 6:
                cameraSettingActivity = this.activity;
                int defaultTag5 = CameraSettingActivity.DEFAULT_STATE;
                v.dismiss();
                cameraSettingActivity.setLoadingVisible(true);
                cameraSettingActivity.cameraSettingModel.resetDevice();
                return;
            default:
                cameraSettingActivity = this.activity;
                int defaultTag6 = CameraSettingActivity.DEFAULT_STATE;
                v.dismiss();
                cameraSettingActivity.requestSwitch(1);
                return;
        }
    }
}
