/*
 * Passes the results of sleep-care setting requests and device refreshes to SleepCareActivity. As
 * a ResultCallback it turns success or failure into onSetResult(true) or onSetResult(false); as a
 * RefreshCallback it sets the night-light label from the refreshed RGB light status. Each path
 * first checks isFinishingOrDestroyed, so nothing is done to an activity that is closing.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.RefreshInfo;

import app.callback.device.RefreshCallback;
import app.callback.device.ResultCallback;

public final class SleepCareCallback implements ResultCallback, RefreshCallback {
    /**
     * Tags the request this instance answers; types 0 to 5 act the same, and a type outside that
     * range still reports success but drops failures.
     */
    public final int type;
    public final SleepCareActivity activity;

    public SleepCareCallback(SleepCareActivity sleepCareActivity, int i) {
        this.type = i;
        this.activity = sleepCareActivity;
    }

    private final void ignoreFailure(int errorCode, String errorMessage) {}

    @Override
    public final void onError2(int errorCode, String errorMessage) {
        switch (this.type) {
            case 0: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(false);
                return;
            }
            case 1: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(false);
                return;
            }
            case 2: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(false);
                return;
            }
            case 3: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(false);
                return;
            }
            case 4: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(false);
                return;
            }
            case 5: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(false);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onSuccess() {
        switch (this.type) {
            case 0: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(true);
                return;
            }
            case 1: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(true);
                return;
            }
            case 2: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(true);
                return;
            }
            case 3: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(true);
                return;
            }
            case 4: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(true);
                return;
            }
            default: {
                SleepCareActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.onSetResult(true);
                return;
            }
        }
    }

    @Override
    public void onRefresh(RefreshInfo refreshInfo) {
        SleepCareActivity activity = this.activity;
        if (activity.isFinishingOrDestroyed() || refreshInfo.getRgbLightStatus() == -1) {
            return;
        }
        if (refreshInfo.getRgbLightStatus() == 1) {
            activity.tvNightLight.setText(R.string.scene_push_message_open);
            return;
        } else {
            activity.tvNightLight.setText(R.string.com_off);
            return;
        }
    }
}
