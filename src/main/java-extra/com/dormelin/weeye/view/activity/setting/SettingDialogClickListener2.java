package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import app.callback11.DeviceManager;

/**
 * The types of {@code SettingDialogClickListener2} (src/main/java) that no file of the program
 * constructs: 1 (CalibrateActivity's close), 4 (PtzSettingActivity's reset) and 8, 9 and the
 * default (a tease option picked through PetTeaseTimeAddClickListener's owner); kept here, outside
 * the build. Same fields and type switch as the class in src/main/java.
 */
public final class SettingDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public SettingDialogClickListener2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 1:
                dialogInterface.dismiss();
                ((CalibrateActivity) this.target).finish();
                break;
            case 4: {
                PtzSettingActivity activity = (PtzSettingActivity) this.target;
                activity.setLoadingVisible(true);
                DeviceManager.getInstance();
                String snNum = activity.cameraInfo.getSnNum();
                PtzResultCallback ptzCallback = new PtzResultCallback(activity, 0);
                DeviceManager.resetDevice(snNum, ptzCallback);
                dialogInterface.dismiss();
                break;
            }
            case 8:
                ((PetTeaseTimeAddClickListener) this.target).owner.selectOption(0);
                dialogInterface.dismiss();
                break;
            case 9:
                ((PetTeaseTimeAddClickListener) this.target).owner.selectOption(1);
                dialogInterface.dismiss();
                break;
            default:
                ((PetTeaseTimeAddClickListener) this.target).owner.selectOption(2);
                dialogInterface.dismiss();
                break;
        }
    }
}
