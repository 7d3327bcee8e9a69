/*
 * Turns the success or failure of an alarm tone request into a handler message for
 * `AlarmToneSettingActivity`. Type 0 posts 10001 on success and 10002 on error; any other type
 * posts 10007 and 10008. Nothing is posted when the handler is null or the activity is finishing
 * or destroyed.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;

public final class AlarmToneCallbacks implements ResultCallback {
    /**
     * Chooses which pair of message codes is used; every value other than 0 uses the 10007/10008
     * pair.
     */
    public final int type;
    public final AlarmToneSettingActivity activity;

    public AlarmToneCallbacks(AlarmToneSettingActivity alarmToneSettingActivity, int type) {
        this.type = type;
        this.activity = alarmToneSettingActivity;
    }

    @Override
    public final void onError2(int code, String message) {
        int type = this.type;
        AlarmToneSettingActivity alarmToneSettingActivity = this.activity;
        switch (type) {
            case 0:
                // The check keeps late results from reaching a missing handler or a screen that is
                // already closing.
                if (alarmToneSettingActivity.handler == null || alarmToneSettingActivity.isFinishingOrDestroyed()) {
                    return;
                }
                alarmToneSettingActivity.handler.sendEmptyMessage(10002);
                return;
            default:
                if (alarmToneSettingActivity.handler == null || alarmToneSettingActivity.isFinishingOrDestroyed()) {
                    return;
                }
                alarmToneSettingActivity.handler.sendEmptyMessage(10008);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        int type = this.type;
        AlarmToneSettingActivity alarmToneSettingActivity = this.activity;
        switch (type) {
            case 0:
                if (alarmToneSettingActivity.handler == null || alarmToneSettingActivity.isFinishingOrDestroyed()) {
                    return;
                }
                alarmToneSettingActivity.handler.sendEmptyMessage(10001);
                return;
            default:
                if (alarmToneSettingActivity.handler == null || alarmToneSettingActivity.isFinishingOrDestroyed()) {
                    return;
                }
                alarmToneSettingActivity.handler.sendEmptyMessage(10007);
                return;
        }
    }
}
