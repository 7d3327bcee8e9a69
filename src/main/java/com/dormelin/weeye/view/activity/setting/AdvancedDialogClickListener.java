/*
 * Handles a button press in a dialog shown by AdvancedSettingsActivity, and the constructor index
 * picks the action. Index 0 dismisses the dialog and sets the encode-mode switch to off through
 * setSwitchStateSilently. Any other index dismisses the dialog, shows loading, passes 1 to
 * DeviceManager.setH265Enable and hands it a callback built from the activity's deviceActions.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import app.callback11.DeviceManager;
import app.dispatch6.DeviceSettingActions;

public final class AdvancedDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final AdvancedSettingsActivity activity;

    public AdvancedDialogClickListener(AdvancedSettingsActivity advancedSettingsActivity, int i) {
        this.caseIndex = i;
        this.activity = advancedSettingsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = this.caseIndex;
        AdvancedSettingsActivity advancedSettingsActivity = this.activity;
        // Only the stored index picks the branch, so the pressed-button argument i is ignored.
        switch (index) {
            case 0: {
                int initFlag = AdvancedSettingsActivity.INIT_FLAG;
                dialogInterface.dismiss();
                advancedSettingsActivity.setSwitchStateSilently(advancedSettingsActivity.switchEncodeMode, false);
                return;
            }
            default: {
                int initFlag = AdvancedSettingsActivity.INIT_FLAG;
                dialogInterface.dismiss();
                advancedSettingsActivity.setLoadingVisible(true);
                DeviceSettingActions settingPresenter = advancedSettingsActivity.deviceActions;
                // Calling getClass() throws a NullPointerException if deviceActions is null,
                // before any request is sent.
                settingPresenter.getClass();
                DeviceManager.getInstance().setH265Enable(1, new androidx.constraintlayout.widget.o00oO0o_2(settingPresenter, 1, 15));
                return;
            }
        }
    }
}
