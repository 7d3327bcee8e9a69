/*
 * Turns the result of a prompt tone request into a message for PromptToneSettingActivity's
 * handler. Mode 0 reports success as 10001 and failure as 10002; any other mode uses 10007 and
 * 10008. onError2 forwards to onError, so both failure paths share one mapping. A message is sent
 * only while the handler is non-null and the activity is neither finishing nor destroyed;
 * otherwise the result is dropped.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;

public final class PromptToneSettingCallback implements ResultCallback {
    public final int mode;
    public final PromptToneSettingActivity activity;

    public PromptToneSettingCallback(PromptToneSettingActivity promptToneSettingActivity, int i) {
        this.mode = i;
        this.activity = promptToneSettingActivity;
    }

    /**
     * The error code and text are not forwarded; the handler sees only the message what.
     */
    public final void onError(int i, String str) {
        int i2 = this.mode;
        PromptToneSettingActivity promptToneSettingActivity = this.activity;
        switch (i2) {
            case 0:
                // This guard stops a result that arrives after the screen closes from reaching the
                // handler. For example, a late failure in mode 0 sends nothing.
                if (promptToneSettingActivity.handler != null && !promptToneSettingActivity.isFinishingOrDestroyed()) {
                    promptToneSettingActivity.handler.sendEmptyMessage(10002);
                    return;
                }
                return;
            default:
                if (promptToneSettingActivity.handler != null && !promptToneSettingActivity.isFinishingOrDestroyed()) {
                    promptToneSettingActivity.handler.sendEmptyMessage(10008);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess() {
        int i = this.mode;
        PromptToneSettingActivity promptToneSettingActivity = this.activity;
        switch (i) {
            case 0:
                // Success uses the same guard, sending 10001 in mode 0 and 10007 in any other
                // mode.
                if (promptToneSettingActivity.handler != null && !promptToneSettingActivity.isFinishingOrDestroyed()) {
                    promptToneSettingActivity.handler.sendEmptyMessage(10001);
                    return;
                }
                return;
            default:
                if (promptToneSettingActivity.handler != null && !promptToneSettingActivity.isFinishingOrDestroyed()) {
                    promptToneSettingActivity.handler.sendEmptyMessage(10007);
                    return;
                }
                return;
        }
    }

    // The result callback's failure goes the same way as onError.
    @Override
    public final void onError2(int code, String message) {
        onError(code, message);
    }
}
