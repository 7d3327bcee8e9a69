/*
 * Completion and result callback for DesiccantActivity: the type chosen at construction decides
 * what a success does, while any failure hides the loading view and shows the error text as a
 * toast.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.CompleteCallback;
import app.callback.device.ResultCallback;
import app.util.CommonUtils2;

public final class DesiccantActivityCallback implements CompleteCallback, ResultCallback {
    /**
     * Selects the success path: 0 refreshes the desiccant status, and any other value ends loading
     * and then redraws the desiccant view.
     */
    public final int type;
    public final DesiccantActivity activity;

    public DesiccantActivityCallback(DesiccantActivity desiccantActivity, int i) {
        this.type = i;
        this.activity = desiccantActivity;
    }

    @Override
    public void onError2(int i, String str) {
    }

    @Override
    public final void onSuccess() {
        switch (this.type) {
            case 0:
                this.activity.refreshDesiccantStatus();
                return;
            default:
                DesiccantActivity desiccantActivity = this.activity;
                desiccantActivity.dismissLoading();
                desiccantActivity.updateDesiccantView();
                return;
        }
    }

    @Override
    public void onFailure(int i, String str) {
        this.activity.dismissLoading();
        CommonUtils2.showToast(str, true);
    }
}
