/*
 * Delivers the outcome of a real-time display setting request to
 * RealTimeDisplayActivity.onSettingResult, with true on success and false on error. Each call
 * first checks isFinishingOrDestroyed, so a reply that arrives after the screen has closed is
 * dropped instead of updating it. Both index values follow the same path.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;

public final class RealTimeDisplayCallback implements ResultCallback {
    public final int index;
    public final RealTimeDisplayActivity activity;

    public RealTimeDisplayCallback(RealTimeDisplayActivity realTimeDisplayActivity, int i) {
        this.index = i;
        this.activity = realTimeDisplayActivity;
    }

    @Override
    public final void onError2(int i, String str) {
        RealTimeDisplayActivity realTimeDisplayActivity;
        switch (this.index) {
            case 0:
                realTimeDisplayActivity = this.activity;
                if (!realTimeDisplayActivity.isFinishingOrDestroyed()) {
                    realTimeDisplayActivity.onSettingResult(false);
                    return;
                }
                return;
            default:
                realTimeDisplayActivity = this.activity;
                if (!realTimeDisplayActivity.isFinishingOrDestroyed()) {
                    realTimeDisplayActivity.onSettingResult(false);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess() {
        RealTimeDisplayActivity realTimeDisplayActivity;
        switch (this.index) {
            case 0:
                realTimeDisplayActivity = this.activity;
                if (!realTimeDisplayActivity.isFinishingOrDestroyed()) {
                    realTimeDisplayActivity.onSettingResult(true);
                    return;
                }
                return;
            default:
                realTimeDisplayActivity = this.activity;
                if (!realTimeDisplayActivity.isFinishingOrDestroyed()) {
                    realTimeDisplayActivity.onSettingResult(true);
                    return;
                }
                return;
        }
    }
}
