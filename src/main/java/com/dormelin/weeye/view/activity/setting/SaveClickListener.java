/*
 * Handles two buttons on the device version screen, chosen by mode. Mode 0 ignores fast repeated
 * clicks; otherwise it notifies the change when settingsChanged is set and then finishes. Any
 * other mode first sends the auto-upgrade choice to the presenter and then does the same
 * notify-and-finish, with no fast-click guard.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import app.util.CommonUtils3;

public final class SaveClickListener implements View.OnClickListener {
    public final DeviceVersionActivity activity;
    public final int mode;

    public SaveClickListener(DeviceVersionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    if (this.activity.settingsChanged) {
                        this.activity.notifyChanged();
                    }
                    this.activity.finish();
                }
                break;
            default:
                // The switch value goes to the presenter only when versionState is 0; any other
                // state skips straight to notify and finish.
                if(this.activity.versionState==0){
                    if(this.activity.switch_auto.checked){
                        //开启自动升级
                        this.activity.presenter.switchUpdate(2);
                    }else{
                        //关闭自动升级
                        this.activity.presenter.switchUpdate(1);
                    }
                }
                if (this.activity.settingsChanged) {
                    this.activity.notifyChanged();
                }
                this.activity.finish();
                break;
        }
    }
}
