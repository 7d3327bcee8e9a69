/*
 * Finishes a successful camera mode change: run dismisses loading, shows the toast_set_success
 * message, and then calls the activity method that applies the mode chosen by the stored index.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

public final class CameraModeSuccessRunnable implements Runnable {
    /**
     * Picks the apply step: 0 calls applySaveMode, 1 applyPerformanceMode, 2 applyCustomMode, and
     * any other value applyHumanMode.
     */
    public final int index;
    public final com.dormelin.weeye.view.activity.setting.CameraModeActivity activity;
    public CameraModeSuccessRunnable(com.dormelin.weeye.view.activity.setting.CameraModeActivity cameramodeactivity, int i) {
        this.index = i;
        activity = cameramodeactivity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity = this.activity;
                // In each branch, dismissLoading and the success toast run before the
                // mode-specific apply method.
                activity.dismissLoading();
                activity.showToast(R.string.toast_set_success);
                activity.applySaveMode();
                return;
            case 1:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity2 = this.activity;
                activity2.dismissLoading();
                activity2.showToast(R.string.toast_set_success);
                activity2.applyPerformanceMode();
                return;
            case 2:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity3 = this.activity;
                activity3.dismissLoading();
                activity3.showToast(R.string.toast_set_success);
                activity3.applyCustomMode();
                return;
            default:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity4 = this.activity;
                activity4.dismissLoading();
                activity4.showToast(R.string.toast_set_success);
                activity4.applyHumanMode();
                return;
        }
    }
}
