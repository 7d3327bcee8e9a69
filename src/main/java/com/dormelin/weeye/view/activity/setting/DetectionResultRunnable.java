/*
 * Runs one of two outcomes on the detection settings page held in pageHost.target. Code 0 hides
 * loading and shows the fail toast. Any other code hides loading, reveals layoutParent, then runs
 * onBeforeLoad followed by runAfterLoad.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;

public final class DetectionResultRunnable implements Runnable {
    public final int action;
    public final SettingCallbackDispatcher2 pageHost;

    public DetectionResultRunnable(SettingCallbackDispatcher2 host, int code) {
        action = code;
        pageHost = host;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // pageHost.target must be a DetectionSettingActivity in both branches, or the cast
                // throws ClassCastException.
                DetectionSettingActivity activity0 = (DetectionSettingActivity) pageHost.target;
                activity0.dismissLoading();
                activity0.showToast(activity0.getString(R.string.toast_fail));
                break;
            default:
                DetectionSettingActivity activity1 = (DetectionSettingActivity) pageHost.target;
                activity1.dismissLoading();
                activity1.findViewById(R.id.layoutParent).setVisibility(View.VISIBLE);
                // onBeforeLoad is called before runAfterLoad, and only after layoutParent has been
                // made visible.
                activity1.onBeforeLoad();
                activity1.runAfterLoad();
                break;
        }
    }
}
