/*
 * Reports the result of one work-mode setting change back to AOVWorkModeActivity through its
 * handler39, and the constructor index selects which setting. On success it stores the
 * SettingItemInfo in the matching activity field and sends a success code. On failure it sends the
 * matching failure code, and onError2 routes to onFailure. Every branch does nothing when
 * handler39 is null or the activity is finishing or destroyed, so a late result neither stores the
 * value nor posts to a closed screen.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;

import app.callback.device.ResultCallback;

public final class WorkModeSelectCallback implements ResultCallback {
    public final int caseIndex;
    public final AOVWorkModeActivity activity;
    /**
     * The value being applied is copied into the activity only on success, so a failed change
     * leaves the activity's previous field value in place.
     */
    public final SettingItemInfo info;

    public WorkModeSelectCallback(AOVWorkModeActivity aOVWorkModeActivity, SettingItemInfo settingItemInfo, int i) {
        this.caseIndex = i;
        this.activity = aOVWorkModeActivity;
        this.info = settingItemInfo;
    }

    /**
     * Only the index picks the message, and the error code and text do not reach the handler.
     * Indexes 0 and 2 send 1001, 1 sends 1104, 3 sends 1003, 4 sends 1005 and any other index
     * sends 1102.
     */
    public final void onFailure(int i, String str) {
        switch (this.caseIndex) {
            case 0: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.handler39.sendEmptyMessage(1001);
                    break;
                }
                break;
            }
            case 1: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.handler39.sendEmptyMessage(1104);
                    break;
                }
                break;
            }
            case 2: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.handler39.sendEmptyMessage(1001);
                    break;
                }
                break;
            }
            case 3: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.handler39.sendEmptyMessage(1003);
                    break;
                }
                break;
            }
            case 4: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.handler39.sendEmptyMessage(1005);
                    break;
                }
                break;
            }
            default: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.handler39.sendEmptyMessage(1102);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Index to field and code: 0 sets eventDelaySetting and sends 1000, 1 sets sdRecordSetting and
     * sends 1103, 2 sets alarmFrequencySetting and sends 1000, 3 sets complementarySetting and
     * sends 1002, 4 sets nightModeSetting and sends 1004, and any other index sets
     * frameRateSetting and sends 1101. The field is written before the message is queued, so the
     * handler already sees the new value when it takes the code.
     */
    @Override // callback.ResultCallback
    public final void onSuccess() {
        switch (this.caseIndex) {
            case 0: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.eventDelaySetting = this.info;
                    workModeActivity.handler39.sendEmptyMessage(1000);
                    break;
                }
                break;
            }
            case 1: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.sdRecordSetting = this.info;
                    workModeActivity.handler39.sendEmptyMessage(1103);
                    break;
                }
                break;
            }
            case 2: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.alarmFrequencySetting = this.info;
                    workModeActivity.handler39.sendEmptyMessage(1000);
                    break;
                }
                break;
            }
            case 3: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.complementarySetting = this.info;
                    workModeActivity.handler39.sendEmptyMessage(1002);
                    break;
                }
                break;
            }
            case 4: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.nightModeSetting = this.info;
                    workModeActivity.handler39.sendEmptyMessage(1004);
                    break;
                }
                break;
            }
            default: {
                AOVWorkModeActivity workModeActivity = this.activity;
                if (workModeActivity.handler39 != null && !workModeActivity.isFinishingOrDestroyed()) {
                    workModeActivity.frameRateSetting = this.info;
                    workModeActivity.handler39.sendEmptyMessage(1101);
                    break;
                }
                break;
            }
        }
    }

    // The result callback's failure goes the same way as onFailure.
    @Override
    public final void onError2(int code, String message) {
        onFailure(code, message);
    }
}
