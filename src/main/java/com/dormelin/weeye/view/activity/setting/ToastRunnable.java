/*
 * Finishes a PIR work-mode setting on the activity held by a SettingResultCallback3: index 0
 * applies and confirms the new mode, and any other index reports failure.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

public final class ToastRunnable implements Runnable {
    public final int index;
    public final SettingResultCallback3 holder;

    public ToastRunnable(SettingResultCallback3 paramCallback, int i) {
        this.index = i;
        this.holder = paramCallback;
    }

    /**
     * Both branches cast holder.activity to PirActivity, so running this for any other activity
     * throws ClassCastException. Index 0 stores the value as workMode before selectWorkMode is
     * called with it.
     */
    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                SettingResultCallback3 paramCallback = this.holder;
                PirActivity pirActivity = (PirActivity) paramCallback.activity;
                pirActivity.dismissLoading();
                int i = paramCallback.value;
                pirActivity.workMode = i;
                pirActivity.showToast((int) R.string.toast_set_success);
                pirActivity.selectWorkMode(i);
                return;
            default:
                SettingResultCallback3 paramCallback2 = this.holder;
                ((PirActivity) paramCallback2.activity).dismissLoading();
                ((PirActivity) paramCallback2.activity).showToast((int) R.string.toast_setting_fail);
                return;
        }
    }
}
