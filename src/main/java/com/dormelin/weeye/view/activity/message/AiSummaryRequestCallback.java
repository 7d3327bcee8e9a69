package com.dormelin.weeye.view.activity.message;

import com.velrizo.smarteye.R;

import app.callback.device.TextCallback;

/**
 * The answer to a request sent from the AI summary video screen; kind 0 is the AI-video password
 * update (AiSummaryVideoCallback): the loading ends and the outcome is shown as a toast.
 */
public final class AiSummaryRequestCallback implements TextCallback {
    public final AiSummaryVideoActivity activity;
    public final int kind;

    public AiSummaryRequestCallback(AiSummaryVideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String result) {
        activity.dismissLoading();
        activity.showToast(R.string.toast_set_success);
    }

    @Override
    public void onError(int code, String message) {
        activity.dismissLoading();
        activity.showToast(R.string.toast_setting_fail);
    }
}
