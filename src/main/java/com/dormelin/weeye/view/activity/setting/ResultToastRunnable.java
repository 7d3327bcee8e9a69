/*
 * Runs on the UI thread for OnvifNetModeCallback. It hides the activity's loading state and shows
 * a success or failure toast.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

public final class ResultToastRunnable implements Runnable {
    /**
     * 0 shows the success string and any other value shows the failure string.
     */
    public final int type;
    public final OnvifNetModeCallback owner;

    public ResultToastRunnable(OnvifNetModeCallback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                OnvifNetModeCallback onvifNetModeCallback = owner;
                // Loading is dismissed before the toast in both branches, so the screen is idle
                // again whichever message appears.
                onvifNetModeCallback.activity.dismissLoading();
                onvifNetModeCallback.activity.showToast(R.string.toast_set_success);
                return;
            }
            default: {
                OnvifNetModeCallback onvifNetModeCallback2 = owner;
                onvifNetModeCallback2.activity.dismissLoading();
                onvifNetModeCallback2.activity.showToast(R.string.toast_setting_fail);
                return;
            }
        }
    }
}
