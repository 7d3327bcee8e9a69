/*
 * Handles dialog buttons on the motion settings screen, and the index fixed at construction picks
 * the action. Every branch dismisses the dialog first. Indexes 0 and 1 restore a switch through
 * setSwitchStateSilently. The last two branches show loading and send a device command, and its
 * reply goes to the screen's viewModel through a callback object.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.CallbackDispatcher6;
import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;
import app.dispatch6.MotionSettingFragment;

/**
 * Dialog handler for the motion screen; index 0 and 1 turn a switch back on, 2 turns motion
 * detection off, any other value turns pet detection off.
 */
public final class MotionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Only this value chooses the branch in onClick; the button argument passed by the dialog is
     * not consulted.
     */
    public final int index;
    public final MotionActivity activity;

    public MotionDialogClickListener(MotionActivity motionActivity, int i) {
        this.index = i;
        this.activity = motionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                MotionActivity motionActivity = this.activity;
                i = MotionActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                // Index 0 puts switch_pet_alarm back on; index 1 below does the same for
                // switchMotion.
                motionActivity.setSwitchStateSilently(motionActivity.switch_pet_alarm, true);
                return;
            case 1:
                MotionActivity motionActivity2 = this.activity;
                i = MotionActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                motionActivity2.setSwitchStateSilently(motionActivity2.switchMotion, true);
                return;
            case 2:
                MotionActivity motionActivity3 = this.activity;
                i = MotionActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                motionActivity3.setLoadingVisible(true);
                MotionSettingFragment motionSettingFragment = motionActivity3.viewModel;
                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                // Without cached device params there is no sensitivity to send, so nothing is sent
                // and the loading indicator is hidden again.
                if (deviceParams != null) {
                    // Sends mode 0 together with the device's cached sensitivity, so the
                    // sensitivity value is kept. The reply reaches motionSettingFragment through
                    // MultiCallback2.
                    DeviceManager.getInstance().setMotionDetection(0, deviceParams.getMotionDetSensitivity(), new MultiCallback2(motionSettingFragment, 17));
                    return;
                }
                motionActivity3.dismissLoading();
                return;
            default:
                MotionActivity motionActivity4 = this.activity;
                i = MotionActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                motionActivity4.setLoadingVisible(true);
                MotionSettingFragment motionSettingFragment2 = motionActivity4.viewModel;
                // This branch does not need cached params, so unlike the motion branch it sends
                // every time. Mode 0 goes to the device, and the reply is routed to the viewModel
                // through CallbackDispatcher6.
                DeviceManager.getInstance().setAnimalDetection(0, new CallbackDispatcher6(motionSettingFragment2, 21));
                return;
        }
    }
}
