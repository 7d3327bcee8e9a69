/*
 * Handles clicks on the wireless chime settings screen. Index 0 calls showPairingGuide. Any other
 * index opens a confirmation dialog with the bell unbind message. Its OK button goes to
 * WirelessChimeDialogListener with index 1, and Cancel goes to DismissDialogClickListener.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.view.View;

import com.velrizo.smarteye.R;


public final class WirelessChimeClickListener implements View.OnClickListener {
    public final int index;
    public final WirelessChimeSettingActivity activity;

    public WirelessChimeClickListener(WirelessChimeSettingActivity wirelessChimeSettingActivity, int i) {
        this.index = i;
        this.activity = wirelessChimeSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.index != 0) {
            WirelessChimeSettingActivity wirelessChimeSettingActivity = this.activity;
            int unsetType = WirelessChimeSettingActivity.UNSET_TYPE;
            WirelessChimeSettingActivity wirelessChimeSettingActivity2 = wirelessChimeSettingActivity;
            // The dialog is built anew on each tap and is not stored, unlike the confirm dialog
            // reused in StuckFeedRepairClickListener. The last argument here is true, where that
            // class passes false.
            CommonUtils2.createMessageDialog(wirelessChimeSettingActivity, wirelessChimeSettingActivity2.getString(R.string.alert_tips), wirelessChimeSettingActivity2.getString(R.string.alert_bell_unbind), wirelessChimeSettingActivity2.getString(R.string.com_ok), new WirelessChimeDialogListener(wirelessChimeSettingActivity, 1), wirelessChimeSettingActivity2.getString(R.string.com_cancel), new DismissDialogClickListener(28), true);
            return;
        }
        WirelessChimeSettingActivity wirelessChimeSettingActivity = this.activity;
        int unsetType2 = WirelessChimeSettingActivity.UNSET_TYPE;
        wirelessChimeSettingActivity.showPairingGuide();
    }
}
