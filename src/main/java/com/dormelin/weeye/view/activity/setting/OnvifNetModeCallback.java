/*
 * Receives the responses for the network-mode settings screen. Reads pass non-empty JSON to the
 * activity's loadConfigs. Writes report success or failure by posting a ResultToastRunnable to the
 * UI thread, which hides the loading state and shows a toast.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;

import app.util.CommonUtils;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;

public final class OnvifNetModeCallback implements ResultCallback, TextCallback {
    public final OnvifNetModeActivity activity;

    public OnvifNetModeCallback(OnvifNetModeActivity activity) {
        this.activity = activity;
    }

    /**
     * This error callback has an empty body, so no loading state is cleared and no toast is shown
     * for it.
     */
    @Override
    public void onError(int errorCode, String errorData) {
    }

    @Override
    public void onError2(int errorCode, String errorData) {
        ResultToastRunnable resultToastRunnable = new ResultToastRunnable(this, 1);
        // The loading view and toast are views, so the work is posted with runOnUiThread rather
        // than done on the calling thread.
        this.activity.runOnUiThread(resultToastRunnable);
    }

    @Override
    public void onSuccess() {
        ResultToastRunnable resultToastRunnable = new ResultToastRunnable(this, 0);
        this.activity.runOnUiThread(resultToastRunnable);
    }

    @Override
    public void onSuccess(String data) {
        // Responses that are empty JSON objects are dropped before logging, and loadConfigs is not
        // called.
        if (CommonUtils.isEmptyJsonObject(data)) {
            return;
        }

        FileLogger.logInfo("onvif---", "5--" + data);

        int i = OnvifNetModeActivity.DEFAULT_MODE;
        this.activity.loadConfigs(data);
    }
}
