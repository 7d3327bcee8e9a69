package com.elvifen.module_add_device.view;

import com.velrizo.smarteye.R;

import app.callback.device.TextCallback;
import app.core.AppContext;
import app.util.ToastLogUploader;

/**
 * The answer to a request sent without a screen of its own; kind 9 is the AI-video password
 * update from the application's password dialog (ModeStateUpdater kind 20): the tips dialog is
 * already open, so the outcome is shown as a toast on whichever screen is in front, as
 * AiSummaryRequestCallback does for the AI summary video screen.
 */
public final class ActionCallback implements TextCallback {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(String result) {
        ToastLogUploader.getInstance().sendToastMessage(0, AppContext.application.getString(R.string.toast_set_success));
    }

    @Override
    public void onError(int code, String message) {
        ToastLogUploader.getInstance().sendToastMessage(0, AppContext.application.getString(R.string.toast_setting_fail));
    }
}
