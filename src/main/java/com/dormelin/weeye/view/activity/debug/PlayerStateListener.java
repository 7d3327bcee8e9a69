/*
 * Reports camera-player command results for TestActivity, with kind picking which command a result
 * belongs to. Kind 0 toasts and logs the setDeviceParam result. Kind 1 toasts and logs the outcome
 * of stopping an upgrade under the prtpUpgrade tag. Any other kind only logs the
 * checkLanDeviceAddPwd result under the activity's class name.
 */
package com.dormelin.weeye.view.activity.debug;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.device.FileLogger;

import app.text2.MiscUtils;

public final class PlayerStateListener implements CameraPlayerListener {
    // 0: setDeviceParam, 1: stop upgrade, otherwise: checkLanDeviceAddPwd
    public final int kind;
    public final TestActivity activity;

    public PlayerStateListener(TestActivity testActivity, int i) {
        this.kind = i;
        this.activity = testActivity;
    }

    @Override
    public void PPFailureError(String str) {
        TestActivity testActivity;
        int i = this.kind;
        TestActivity testActivity2 = this.activity;
        switch (i) {
            case 0:
                testActivity = testActivity2;
                testActivity.showToastMessage("setDeviceParam-PPFailureError: " + str);
                androidx.core.provider.OooO0o_2.OooOoOO("setDeviceParam-PPFailureError: ", str, testActivity.className);
                return;
            case 1:
                testActivity2.showToastMessage("停止更新 失败!!");
                // Both outcomes of kind 1 are written with logError, success included, so they
                // share one tag and log level.
                FileLogger.logError("prtpUpgrade", "停止更新 失败!!");
                return;
            default:
                // The default branch shows no toast; its result appears only in the log.
                MiscUtils.logError("checkLanDeviceAddPwd PPFailureError: ", str, testActivity2.className);
                return;
        }
    }

    @Override
    public void PPSuccessHandler(String str) {
        TestActivity testActivity;
        int i = this.kind;
        TestActivity testActivity2 = this.activity;
        switch (i) {
            case 0:
                testActivity = testActivity2;
                testActivity.showToastMessage("setDeviceParam-PPSuccessHandler: " + str);
                androidx.core.provider.OooO0o_2.OooOoOO("setDeviceParam-PPSuccessHandler: ", str, testActivity.className);
                return;
            case 1:
                testActivity2.showToastMessage("停止更新 成功");
                FileLogger.logError("prtpUpgrade", "停止更新 成功");
                return;
            default:
                MiscUtils.logError("checkLanDeviceAddPwd PPSuccessHandler: ", str, testActivity2.className);
                return;
        }
    }
}
