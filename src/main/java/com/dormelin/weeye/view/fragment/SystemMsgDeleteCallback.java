/*
 * Callback for the system message fragment, serving both as the completion callback of a delete
 * and as a value consumer. Success and failure both dismiss the activity's loading indicator and
 * log the result; success also refreshes the data. As a consumer, mode 0 refreshes the data. Other
 * modes leave edit mode and clear the selection.
 */
package com.dormelin.weeye.view.fragment;

import app.callback.device.CompleteCallback;
import app.device.FileLogger;
import app.IntHolderD;
import app.util.function.ValueConsumer;

public final class SystemMsgDeleteCallback implements ValueConsumer, CompleteCallback {

    public final int mode;
    public final MainMsgSystemFragment fragment;

    public SystemMsgDeleteCallback(MainMsgSystemFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String message) {
        this.fragment.baseActivity.dismissLoading();
        FileLogger.logWarn("MainMsgSystemFragment", "删除系统消息失败...");
    }

    @Override
    public void onSuccess() {
        this.fragment.baseActivity.dismissLoading();
        FileLogger.logWarn("MainMsgSystemFragment", "删除系统消息成功...");
        this.fragment.refreshData();
    }

    @Override
    public void accept(Object value) {
        switch(this.mode) {
            case 0:
                this.fragment.refreshData();
                return;
            default:
                // Values for another view state are ignored, e.g. a value of 1 while viewState is
                // 0 changes nothing.
                if (((IntHolderD) value).value != this.fragment.viewState) {
                    return;
                }

                this.fragment.setEditMode(false, false);
                this.fragment.clearSelection();
        }
    }
}
