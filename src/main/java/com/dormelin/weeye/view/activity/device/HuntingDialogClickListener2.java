/*
 * Handles a dialog button press for HuntingPlayActivity, with kind chosen at construction. Every
 * branch dismisses the dialog first. Kind 0 then calls getModeTextView, kind 1 finishes the
 * activity, and any other kind asks for fine and coarse location through subscribeAfterPermission
 * with a new HuntingPlayCallback.
 */
package com.dormelin.weeye.view.activity.device;

import android.Manifest;
import android.content.DialogInterface;

public final class HuntingDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final HuntingPlayActivity activity;

    public HuntingDialogClickListener2(HuntingPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int v) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                activity.getModeTextView();
                break;
            }
            case 1: {
                dialog.dismiss();
                activity.finish();
                break;
            }
            default: {
                dialog.dismiss();
                activity.subscribeAfterPermission(new HuntingPlayCallback(activity), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            }
        }
    }

}
