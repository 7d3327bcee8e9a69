/*
 * Runs on MotionActivity, taken from the dispatcher's target, to report a motion-settings outcome.
 * Action 0 shows the failure toast and any other action takes the success path.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

public final class MotionRunnable implements Runnable {
    public final int action;
    public final SettingCallbackDispatcher2 dispatcher;

    public MotionRunnable(SettingCallbackDispatcher2 settingCallbackDispatcher2, int i) {
        this.action = i;
        this.dispatcher = settingCallbackDispatcher2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        SettingCallbackDispatcher2 settingCallbackDispatcher2 = this.dispatcher;
        switch (i) {
            case 0:
                // The cast requires the dispatcher's target to be a MotionActivity; any other type
                // throws ClassCastException.
                MotionActivity motionActivity = (MotionActivity) settingCallbackDispatcher2.target;
                motionActivity.dismissLoading();
                motionActivity.showToast(motionActivity.getString(R.string.toast_fail));
                return;
            default:
                MotionActivity motionActivity2 = (MotionActivity) settingCallbackDispatcher2.target;
                motionActivity2.dismissLoading();
                // On success the parent layout is set to View.VISIBLE (0) first, then onBeforeLoad
                // and runAfterLoad are called in that order.
                motionActivity2.findViewById(R.id.layoutParent).setVisibility(0);
                motionActivity2.onBeforeLoad();
                motionActivity2.runAfterLoad();
                return;
        }
    }
}
