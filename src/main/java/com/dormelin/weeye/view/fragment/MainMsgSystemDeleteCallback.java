/*
 * Callback object for the system-message fragment that works both as a value consumer and as the
 * completion handler for deleting messages. As a consumer, mode 0 takes a refresh event and
 * reloads the data. Any other mode takes an integer holder and leaves edit mode only when the
 * value matches the fragment's viewState. Both completion paths first hide the activity's loading
 * indicator and write a log line; only success reloads the data.
 */
package com.dormelin.weeye.view.fragment;

import app.device.FileLogger;
import app.EmptyStateK;
import app.IntHolderD;
import app.util.function.ValueConsumer;
import app.callback.device.CompleteCallback;

public final class MainMsgSystemDeleteCallback implements ValueConsumer, CompleteCallback {

    public final int mode;
    public final MainMsgSystemFragment_1 fragment;

    public MainMsgSystemDeleteCallback(MainMsgSystemFragment_1 mainMsgSystemFragment_1, int mode) {
        this.mode = mode;
        this.fragment = mainMsgSystemFragment_1;
    }

    @Override
    public void accept(Object object) {
        switch (mode) {
            // The event object is cast only to check its type; its contents are not read before
            // the reload.
            case 0: {
                EmptyStateK refreshEvent = (EmptyStateK) object;
                fragment.refreshData();
                return;
            }
            default: {
                // Throws a ClassCastException if a non-IntHolderD value arrives in these modes.
                int tabPosition = ((IntHolderD) object).value;
                MainMsgSystemFragment_1 mainMsgSystemFragment_1 = fragment;
                // Only the tab matching the fragment's viewState is reset: edit mode is turned off
                // and every item deselected, both with the same pair of false flags.
                if (tabPosition == mainMsgSystemFragment_1.viewState) {
                    mainMsgSystemFragment_1.applyEditMode(false, false);
                    mainMsgSystemFragment_1.setAllSelected(false, false);
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        MainMsgSystemFragment_1 mFragment = fragment;
        // The loading indicator is hidden on failure as well, so it never stays up after a failed
        // delete.
        mFragment.baseActivity.dismissLoading();
        FileLogger.log("MainMsgSystemFragment_1", "删除系统消息失败...");
    }

    @Override
    public void onSuccess() {
        MainMsgSystemFragment_1 mFragment = fragment;
        mFragment.baseActivity.dismissLoading();
        FileLogger.log("MainMsgSystemFragment_1", "删除系统消息成功...");
        // The reload comes after the indicator is hidden, so the list shows the server state
        // without the deleted messages.
        mFragment.refreshData();
    }
}
