/*
 * Shared result handler for fingerprint and palm vein edit requests, where kind decides how target
 * is cast. Kind 0 is a FingerprintEditActivity, 1 a DeleteConfirmListener whose activity is used,
 * 2 a PalmVeinEditActivity, and any other value an EditActivityHolder. Every path dismisses
 * loading first. Errors show the message as a toast and leave the screen open, while success sets
 * RESULT_OK and finishes the activity.
 */
package com.elvifen.module_add_device.view.lock;

import android.app.Activity;

import app.callback.device.TextCallback;

/**
 * 通用回调
 */
public final class EditResultCallback implements TextCallback {

    /**
     * Selects the cast applied to target; it must match target's real type or the cast throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Kept as Object so one callback class serves activities, the delete listener and the holder
     * alike.
     */
    public final Object target;

    public EditResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onError(int i, String s) {
        switch (kind) {
            case 0:
                FingerprintEditActivity activity = (FingerprintEditActivity) target;
                activity.dismissLoading();
                activity.showToastMessage(s);
                break;
            // Loading is dismissed here, so a failed delete does not leave the loading state
            // showing; the palm vein delete (default) does the same.
            case 1:
                DeleteConfirmListener listener = (DeleteConfirmListener) target;
                listener.activity.dismissLoading();
                listener.activity.showToastMessage(s);
                break;
            case 2:
                PalmVeinEditActivity activity1 = (PalmVeinEditActivity) target;
                activity1.dismissLoading();
                activity1.showToastMessage(s);
                break;
            default:
                EditActivityHolder holder = (EditActivityHolder) target;
                holder.activity.dismissLoading();
                holder.activity.showToastMessage(s);
        }
    }

    @Override
    public void onSuccess(String s) {
        switch (kind) {
            case 0:
                FingerprintEditActivity activity = (FingerprintEditActivity) target;
                activity.dismissLoading();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case 1:
                DeleteConfirmListener listener = (DeleteConfirmListener) target;
                listener.activity.dismissLoading();
                listener.activity.setResult(Activity.RESULT_OK);
                listener.activity.finish();
                break;
            case 2:
                PalmVeinEditActivity activity1 = (PalmVeinEditActivity) target;
                activity1.dismissLoading();
                activity1.setResult(Activity.RESULT_OK);
                activity1.finish();
                break;
            default:
                EditActivityHolder holder = (EditActivityHolder) target;
                holder.activity.dismissLoading();
                holder.activity.setResult(Activity.RESULT_OK);
                holder.activity.finish();
        }
    }
}
