/*
 * Handles the buttons of an alarm-push dialog for one switch. The constructor used fixes the
 * action, since both constructors take the same two arguments in opposite order.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import com.fenrofen.base.view.SwitchButton;

public final class ReceiveAlarmPushDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SwitchButton button;
    public final ReceiveAlarmPushActivity activity;

    /**
     * Button-then-activity order selects action 0.
     */
    public ReceiveAlarmPushDialogListener(SwitchButton switchButton, ReceiveAlarmPushActivity receiveAlarmPushActivity) {
        action = 0;
        this.button = switchButton;
        this.activity = receiveAlarmPushActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                // The switch is updated with value 1 only while the button is enabled; the dialog
                // is closed either way.
                if (button.isEnabled()) {
                    activity.updatePushSwitch(button, 1, null);
                }
                return;
            default:
                activity.setSwitchStateSilently(button, true);
                dialogInterface.dismiss();
                return;
        }
    }

    /**
     * Activity-then-button order selects action 1, which turns the switch back on through
     * setSwitchStateSilently.
     */
    public ReceiveAlarmPushDialogListener(ReceiveAlarmPushActivity receiveAlarmPushActivity, SwitchButton switchButton) {
        action = 1;
        this.activity = receiveAlarmPushActivity;
        this.button = switchButton;
    }
}
