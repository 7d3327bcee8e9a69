/*
 * Handles the reply to a BLE request that starts a device log upload, for one of two failed-search
 * screens chosen by mode: 0 means ScanSearchDeviceFailedActivity and any other value means
 * SearchDeviceFailedActivity. On success it sets the screen's upload progress to 2, copies the
 * serial, log id and upload URL from the reply into the screen, and posts UI update 20. It then
 * registers a BleLogDataCallback on the screen's connection. On failure it ends the log transfer
 * on the screen and clears that screen's in-progress flag.
 */
package com.elvifen.module_add_device.view;

import com.fenrofen.base.base.activity.BaseActivity;

import app.ble.BleStringCallback;
import app.device.FileLogger;
import params.CommandParams;
import params.AlarmPage;
import app.dispatch3.DispatchRunnable;

public final class DeviceLogUploadCallback implements BleStringCallback {
    /**
     * Decides the activity type for the casts in both callbacks, so it must agree with the
     * activity passed to the constructor.
     */
    public final int mode;

    public final BaseActivity activity;

    @Override
    public final void onFail(int code, String msg) {
        switch (this.mode) {
            case 0:
                ScanSearchDeviceFailedActivity scanActivity = (ScanSearchDeviceFailedActivity) this.activity;
                // The scan screen's flag is cleared after stopLogUpload returns, so that call
                // still sees it set.
                ScanSearchDeviceFailedActivity.stopLogUpload(scanActivity, true);
                scanActivity.bleLogCallbackRegistered = false;
                break;
            default:
                SearchDeviceFailedActivity searchActivity = (SearchDeviceFailedActivity) this.activity;
                SearchDeviceFailedActivity.finishLogReceive(searchActivity, true);
                searchActivity.logUploading = false;
                break;
        }
    }

    @Override
    public final void onSuccess(String s) {
        switch (this.mode) {
            case 0:
                ScanSearchDeviceFailedActivity scanActivity = (ScanSearchDeviceFailedActivity) this.activity;
                // A progress of 2 is below 3, so a later dialog choice in ScanSearchFailedCallback
                // restarts the upload instead of reusing stored log data.
                scanActivity.uploadProgress = 2;
                FileLogger.logInfo("ble---", s.toString());
                CommandParams params = AlarmPage.parse(s);
                long tag = params.getLong("dataRequestTag");
                int size = params.getInt("size");
                FileLogger.logWarn(scanActivity.className, "ble----- log upload---packetCount:" + size);
                scanActivity.extraText = params.getString("sn");
                scanActivity.pendingText = params.getString("deviceLogID");
                scanActivity.logFileName = params.getString("url");
                scanActivity.runOnUiThreadCode(20);
                // The reply's request tag and packet count go to the data callback with mode 0
                // (mode 1 in the other branch). The callback is stored on the activity before
                // being added as a listener on the BLE connection.
                BleLogDataCallback callback = scanActivity.logDataCallback = new BleLogDataCallback(this, tag, size, 0);
                scanActivity.bleScanner.connectManager.addListener(callback);
                break;
            default:
                SearchDeviceFailedActivity searchActivity = (SearchDeviceFailedActivity) this.activity;
                searchActivity.uploadProgress = 2;
                CommandParams params2 = AlarmPage.parse(s);
                long tag2 = params2.getLong("dataRequestTag");
                int size2 = params2.getInt("size");
                searchActivity.pendingTag = params2.getString("sn");
                searchActivity.pendingName = params2.getString("deviceLogID");
                searchActivity.logFileName = params2.getString("url");
                // Same steps as the scan branch, but without logging the reply, and with the UI
                // update sent through a DispatchRunnable carrying 20 instead of runOnUiThreadCode.
                searchActivity.runOnUiThread(new DispatchRunnable(searchActivity, 20, 4));
                BleLogDataCallback callback2 = searchActivity.logListener = new BleLogDataCallback(this, tag2, size2, 1);
                searchActivity.btConnectManager.connectManager.addListener(callback2);
                break;
        }
    }

    public DeviceLogUploadCallback(BaseActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
