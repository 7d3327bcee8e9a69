/*
 * Receives data the device pushes during fingerprint or palm-vein collection and logs it under the
 * activity's class name. When the data is non-empty, it posts it to the UI thread as
 * CollectResultRunnable mode 0 for fingerprints or mode 2 for palm veins. Mode 0 expects a
 * FingerprintCollectActivity, and any other mode expects a PalmVeinCollectActivity.
 */
package com.elvifen.module_add_device.view.lock;

import android.text.TextUtils;

import com.fenrofen.base.base.activity.BaseActivity;

import app.callback12.ApiListener;
import app.callback12.FailureListener;

import app.device.FileLogger;

public final class DpDataUploadCallback implements FailureListener, ApiListener {
    // Selects which collect activity receives the uploaded data
    public final int mode;
    public final BaseActivity activity;

    public DpDataUploadCallback(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public final void onFailure(String jsonData) {
        switch (this.mode) {
            case 0:
                FingerprintCollectActivity activity = (FingerprintCollectActivity) this.activity;
                FileLogger.logInfo(activity.className, "onDpDataUpload jsonData = " + jsonData);
                // Null or empty strings are logged but dropped, so CollectResultRunnable never
                // parses an empty payload.
                if (!TextUtils.isEmpty(jsonData)) {
                    activity.runOnUiThread(new CollectResultRunnable(0, this, jsonData));
                }
                break;
            default:
                PalmVeinCollectActivity activity2 = (PalmVeinCollectActivity) this.activity;
                FileLogger.logInfo(activity2.className, "onDpDataUpload jsonData = " + jsonData);
                if (!TextUtils.isEmpty(jsonData)) {
                    activity2.runOnUiThread(new CollectResultRunnable(2, this, jsonData));
                }
        }
    }
}
