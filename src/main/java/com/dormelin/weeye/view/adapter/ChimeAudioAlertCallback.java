/*
 * Reports the outcome of a device text request as a toast on the adapter's activity. Any failure
 * shows toast_fail whatever its error code or message, and success shows toast_set_success without
 * using the returned text.
 */
package com.dormelin.weeye.view.adapter;

import com.velrizo.smarteye.R;

import app.callback.device.TextCallback;

public final class ChimeAudioAlertCallback implements TextCallback {
    public final ChimeAudioAlertAdapter adapter;

    public ChimeAudioAlertCallback(ChimeAudioAlertAdapter chimeAudioAlertAdapter) {
        this.adapter = chimeAudioAlertAdapter;
    }

    @Override // app.callback.device.TextCallback
    public final void onError(int i, String str) {
        adapter.activity.showToast((int) R.string.toast_fail);
    }

    @Override // app.callback.device.TextCallback
    public final void onSuccess(String str) {
        adapter.activity.showToast((int) R.string.toast_set_success);
    }
}
