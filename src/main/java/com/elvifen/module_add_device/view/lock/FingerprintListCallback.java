/*
 * Handles the lock user detail load for the fingerprint list. Loading is dismissed on both
 * outcomes, and failures show the message as a toast. On success the first bean's fingerprint list
 * is handed to a CollectResultRunnable of kind 1 run on the UI thread.
 */
package com.elvifen.module_add_device.view.lock;

import com.fenrofen.sdk.bean.LockUserDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.ResultListCallback;

/**
 * 指纹列表加载回调
 */
public final class FingerprintListCallback implements ResultListCallback {

    public final FingerprintListActivity activity;

    public FingerprintListCallback(FingerprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s) {
        FingerprintListActivity activity = this.activity;
        activity.dismissLoading();
        activity.showToastMessage(s);
    }

    @Override
    public void onSuccess(final List list) {
        FingerprintListActivity activity = this.activity;
        activity.dismissLoading();
        // The cast assumes the SDK delivers an ArrayList; an empty list leaves the screen
        // unchanged.
        ArrayList arrayList = (ArrayList) list;
        if (arrayList.size() > 0) {
            // Only the first detail bean is read; any further entries are ignored.
            final List<LockUserDetailBean.FingerprintDTO> fingerprint = ((LockUserDetailBean) arrayList.get(0)).getFingerprint();
            activity.runOnUiThread(new CollectResultRunnable(1, this, fingerprint));
        }
    }
}
