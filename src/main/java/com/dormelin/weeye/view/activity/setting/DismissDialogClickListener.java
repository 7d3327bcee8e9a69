/*
 * Dismisses a dialog when one of its buttons is pressed; many setting screens share this class by
 * passing different mode numbers. Every mode, including any value outside 0 to 28 that falls to
 * the default branch, ends by dismissing the dialog, so the mode number never changes the outcome
 * of a click. Several modes first read a static field of an activity class into a local variable
 * before dismissing. Only mode 26 checks the dialog for null; every other mode calls dismiss
 * directly on the reference it receives.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    // Identifies the activity that created the dialog; every mode just dismisses it.
    public final int mode;

    public DismissDialogClickListener(int i) {
        this.mode = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A new mode number needs no case of its own unless it must do more than dismiss, since
        // the default branch already dismisses.
        switch (this.mode) {
            case 0:
                int i2 = IntercomDevicesActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            case 1:
                int i3 = JingleUnbindChannelActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            // Modes 2 and 3 run the same steps, as do 4 and 5, 9 and 10, 20 and 21, 22 and 23, 24
            // and 25, and mode 28 and the default branch.
            case 2:
                int i4 = LeaveMessageActivity.defaultIndex;
                dialogInterface.dismiss();
                return;
            case 3:
                int i5 = LeaveMessageActivity.defaultIndex;
                dialogInterface.dismiss();
                return;
            case 4:
                int i6 = LeaveMessageActivity2.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            case 5:
                int i7 = LeaveMessageActivity2.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            case 6:
                int i8 = LockGoogleHomeSettingActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 7:
                int i9 = LockUserDetailActivity.DEFAULT_ID;
                dialogInterface.dismiss();
                return;
            case 8:
                int i10 = OnvifSettingActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            case 9:
                int i11 = ValviViaSoundActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 10:
                int i12 = ValviViaSoundActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            // Modes 11, 13 and 14 dismiss without reading any activity field first.
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                int i13 = PetTeaseTimeAddActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            case 14:
                dialogInterface.dismiss();
                return;
            case 15:
                int i14 = RelayManageActivity.defaultFlag4;
                dialogInterface.dismiss();
                return;
            case 16:
                int i15 = SdCardActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 17:
                int i16 = SleepModeActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 18:
                int i17 = SleepTimeAddActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 19:
                int i18 = SleepTimeListActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 20:
                int i19 = SoundLightAlarmDingActivity.INITIAL_INDEX;
                dialogInterface.dismiss();
                return;
            case 21:
                int i20 = SoundLightAlarmDingActivity.INITIAL_INDEX;
                dialogInterface.dismiss();
                return;
            case 22:
                int i21 = StuckFeedRepairActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 23:
                int i22 = StuckFeedRepairActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 24:
                int i23 = UpdateDeviceActivity.DEFAULT_STATUS;
                dialogInterface.dismiss();
                return;
            case 25:
                int i24 = UpdateDeviceActivity.DEFAULT_STATUS;
                dialogInterface.dismiss();
                return;
            case 26:
                int i25 = WifiSelectActivity2.DEFAULT_VALUE;
                // Mode 26 is the only branch that tolerates a null dialog; with null it returns
                // without calling anything.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 27:
                int i26 = WifiSleepActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            case 28:
                int i27 = WirelessChimeSettingActivity.UNSET_TYPE;
                dialogInterface.dismiss();
                return;
            // Any unlisted mode, negative values included, behaves exactly like mode 28.
            default:
                int i28 = WirelessChimeSettingActivity.UNSET_TYPE;
                dialogInterface.dismiss();
                return;
        }
    }
}
