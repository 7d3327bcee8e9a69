/*
 * Completes a WifiInfoActivity setting request on behalf of a SettingResultCallback, reaching the
 * activity through holder.target. Both outcomes dismiss loading before their toast.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

/**
 * UI-thread task for WifiInfoActivity.
 * mode 0: success → dismissLoading, updateFrequencyIcons, showToast(set_success)
 * other:  failure → dismissLoading, showToast(setting_fail)
 */
public final class WifiSaveRunnable implements Runnable {
    public final int mode;
    /**
     * holder.target must be a WifiInfoActivity, otherwise each cast in run throws
     * ClassCastException.
     */
    public final SettingResultCallback holder;

    public WifiSaveRunnable(SettingResultCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Only the success path calls updateFrequencyIcons, between dismissing loading and the
            // toast. The failure path leaves the icons as they were.
            case 0:
                ((WifiInfoActivity) holder.target).dismissLoading();
                ((WifiInfoActivity) holder.target).updateFrequencyIcons();
                ((WifiInfoActivity) holder.target).showToast(R.string.toast_set_success);
                break;
            default:
                ((WifiInfoActivity) holder.target).dismissLoading();
                ((WifiInfoActivity) holder.target).showToast(R.string.toast_setting_fail);
                break;
        }
    }
}
