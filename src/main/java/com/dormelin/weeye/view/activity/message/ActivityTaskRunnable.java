/*
 * Runs a small piece of UI work on one of two activities, picked by the type code given at
 * construction. Types 0 and 1 attach and enable a new orientation listener on an
 * AiSummaryVideoActivity. Any other type ends the loading state of a MessageNotifySettingActivity
 * and re-enables its switch.
 */
package com.dormelin.weeye.view.activity.message;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.activity.device.OrientationListener;

public final class ActivityTaskRunnable implements Runnable {
    public final int type;
    public final BaseActivity activity;

    public ActivityTaskRunnable(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        // The activity is cast according to the type, so the type must match the activity passed
        // in or run throws ClassCastException.
        switch (this.type) {
            case 0:
                AiSummaryVideoActivity summaryActivity = (AiSummaryVideoActivity) this.activity;
                summaryActivity.orientationListener = new OrientationListener(summaryActivity, summaryActivity, 6);
                summaryActivity.orientationListener.enable();
                return;
            case 1:
                AiSummaryVideoActivity summaryActivity2 = (AiSummaryVideoActivity) this.activity;
                summaryActivity2.orientationListener = new OrientationListener(summaryActivity2, summaryActivity2, 6);
                summaryActivity2.orientationListener.enable();
                return;
            default:
                MessageNotifySettingActivity settingActivity = (MessageNotifySettingActivity) this.activity;
                settingActivity.dismissLoading();
                settingActivity.switchButton.setEnabled(true);
                return;
        }
    }
}
