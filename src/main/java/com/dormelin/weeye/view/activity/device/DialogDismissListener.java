/*
 * Acts on a dialog's dismissal, chosen by kind. Kinds 0 and 2 reach the player screen through a
 * PlaybackMessageHandler and may dismiss all of its dialogs. Kind 1 and every other kind hold the
 * screen directly, stop its device preview mode and set its status counter to 0.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object host;
    public final int kind;

    public DialogDismissListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        CameraPlayActivity activity;
        switch (kind) {
            case 0:
                activity = (CameraPlayActivity) ((PlaybackMessageHandler)host).activity;
                // The dialogs are dismissed and the count reset only within 30 of defaultLayoutMode. With
                // defaultLayoutMode 10, a playStatus of 40 does it and 41 does not.
                if (activity.playStatus <= activity.defaultLayoutMode+30){
                    activity.dismissAllDialogs();
                }
                return;
            case 1:
                activity = (CameraPlayActivity)host;
                activity.deviceController.stopPreviewMode();
                // Setting playStatus to 0 after preview stops puts it inside the kind 0 window
                // whenever defaultLayoutMode is at least -30.
                activity.playStatus = 0;
                return;
            case 2:
                SingleVideoPlayActivity activity1 = (SingleVideoPlayActivity) ((PlaybackMessageHandler)host).activity;
                // Same window as kind 0, here for SingleVideoPlayActivity. With countdownStart 5,
                // a dialogState of 35 dismisses the dialogs and 36 does not.
                if (activity1.dialogState <= activity1.countdownStart + 30) {
                    activity1.dismissDialogs();
                }
                return;
            default:
                SingleVideoPlayActivity activity2 = (SingleVideoPlayActivity)host;
                activity2.playController.stopPreviewMode();
                activity2.dialogState = 0;
        }
    }
}
