/*
 * Closes the dialog and then the wifi connect guide activity when a dialog button is pressed.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

public final class WifiConnectGuideDialogListener implements DialogInterface.OnClickListener {
    /**
     * Kept so instances can be told apart; onClick acts the same for every value.
     */
    public final int type;
    public final WifiConnectGuideActivity activity;

    public WifiConnectGuideDialogListener(WifiConnectGuideActivity wifiConnectGuideActivity, int i) {
        this.type = i;
        this.activity = wifiConnectGuideActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        WifiConnectGuideActivity wifiConnectGuideActivity = this.activity;
        switch (type) {
            case 0: {
                int defaultCode = WifiConnectGuideActivity.DEFAULT_CODE;
                wifiConnectGuideActivity.getClass();
                dialogInterface.dismiss();
                wifiConnectGuideActivity.finish();
                return;
            }
            default: {
                int defaultCode = WifiConnectGuideActivity.DEFAULT_CODE;
                wifiConnectGuideActivity.getClass();
                dialogInterface.dismiss();
                wifiConnectGuideActivity.finish();
                return;
            }
        }
    }
}
