/*
 * Reports firmware upgrade events from FirmwareUpgradeListener to TestActivity. Each callback
 * writes one line under the prtpUpgrade tag with logError and shows the same text as a toast. This
 * covers failure, success, state changes, transfer progress and upgrade progress.
 */
package com.dormelin.weeye.view.activity.debug;

import com.dormelin.listener.FirmwareUpgradeListener;

import app.device.FileLogger;

public final class UpgradeListener implements FirmwareUpgradeListener {
    public final TestActivity activity;

    public UpgradeListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public void onFail() {
        this.activity.showToastMessage("更新失败！！！");
        FileLogger.logError("prtpUpgrade", "更新失败");
    }

    @Override
    public void onStateChanged(int i, int i2) {
        // Only the second argument reaches the log and toast; the first is not read.
        StringBuilder sb = new StringBuilder();
        sb.append("更新 状态变更 ");
        sb.append(i2);
        FileLogger.logError("prtpUpgrade", sb.toString());
        TestActivity testActivity = this.activity;
        testActivity.showToastMessage("更新 状态变更 " + i2);
    }

    @Override
    public void onSuccess() {
        this.activity.showToastMessage("更新成功");
        FileLogger.logError("prtpUpgrade", "更新成功");
    }

    @Override
    public void onTransferProgress(int i) {
        // Transfer progress and upgrade progress get distinct labels, so the two stages can be
        // told apart in the log.
        StringBuilder sb = new StringBuilder();
        sb.append("更新进度 ");
        sb.append(i);
        FileLogger.logError("prtpUpgrade", sb.toString());
        TestActivity testActivity = this.activity;
        testActivity.showToastMessage("更新进度 " + i);
    }

    @Override
    public void onUpgradeProgress(int i) {
        FileLogger.logError("prtpUpgrade", "升级进度 " + i);
        this.activity.showToastMessage("升级进度 " + i);
    }
}
