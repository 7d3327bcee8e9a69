/*
 * Holds two callbacks for the fingerprint collect screen: a dialog choice resumes collection, and
 * an EmptyStateR value closes the screen.
 */
package com.elvifen.module_add_device.view.lock;

import android.content.DialogInterface;

import app.EmptyStateR;

import app.util.function.ValueConsumer;

import app.util.ChoiceDialogListener;

public final class FingerprintCollectCallback implements ValueConsumer, ChoiceDialogListener {
    public final FingerprintCollectActivity activity;

    public FingerprintCollectCallback(FingerprintCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String... strArr) {
        int initialCode = FingerprintCollectActivity.INITIAL_CODE;
        FingerprintCollectActivity fingerprintCollectActivity = this.activity;
        // This is the same startCollect(false) call that SetResultCallback makes after a set
        // request, so a dialog choice resumes the flow the same way. The chosen strings are
        // ignored.
        fingerprintCollectActivity.startCollect(false);
        dialogInterface.dismiss();
        fingerprintCollectActivity.setLoadingVisible(false);
    }

    @Override
    public void accept(Object object) {
        // The cast assumes only EmptyStateR is delivered here; the screen simply closes.
        EmptyStateR event = (EmptyStateR) object;
        int initialCode = FingerprintCollectActivity.INITIAL_CODE;
        this.activity.finish();
    }
}
