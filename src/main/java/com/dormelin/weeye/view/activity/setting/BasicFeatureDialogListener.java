package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import app.callback11.DeviceManager;
import app.callback11.DeviceCallbackDispatcher;
import app.dispatch6.DeviceSettingActions;

/**
 * Index 0 turns the mechanical bell off; any other index turns it on once the installation is
 * confirmed.
 */
public final class BasicFeatureDialogListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final BasicFeatureActivity activity;

    public BasicFeatureDialogListener(BasicFeatureActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseIndex) {
            case 0:
                turnOffMechanicalBell(activity, dialog);
                return;
            default:
                turnOnMechanicalBell(activity, dialog);
        }
    }

    private static void turnOffMechanicalBell(BasicFeatureActivity activity, DialogInterface dialog) {
        int i = BasicFeatureActivity.playPager;
        // The dialog is closed before the state changes, so it does not stay open while loading is
        // shown.
        dialog.dismiss();
        // Changes the switch without firing its listener, so this does not trigger another toggle
        // request.
        activity.setSwitchStateSilently(activity.switchMechanicalBell, false);
    }

    private static void turnOnMechanicalBell(BasicFeatureActivity activity, DialogInterface dialog) {
        int i = BasicFeatureActivity.playPager;
        dialog.dismiss();
        activity.setLoadingVisible(true);
        DeviceSettingActions presenter = activity.presenter;
        // The result goes back to the presenter under tag 23, and the loading indicator
        // shown above stays up until that result arrives.
        DeviceManager.getInstance().setMechanicalChime(2, new DeviceCallbackDispatcher(presenter, 23));
    }
}
