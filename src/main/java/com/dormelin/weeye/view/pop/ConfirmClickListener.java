/*
 * Handles the two buttons of an ActionDialog on the message search screen: kind 0 asks
 * DeviceManager to open AI search, any other kind cancels with seltype event 3. Every path ends by
 * dismissing the dialog.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;

import com.dormelin.weeye.view.fragment.MessageSearchConsumer;
import com.dormelin.weeye.view.fragment.MessageSearchFragment;

import app.zaldavo.MessageSearchLoader;
import app.cache2.EventReporter;
import app.callback11.DeviceManager;
import app.callback11.ResultCallbackDispatcher;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionDialog dialog;

    public ConfirmClickListener(ActionDialog actionDialog, int kind) {
        this.kind = kind;
        this.dialog = actionDialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.kind != 0) {
            EventReporter.reportSeltypeOnly(3);
            this.dialog.dismiss();
            return;
        }
        ActionDialog actionDialog = this.dialog;
        Object callback = actionDialog.callback;
        // With no callback the search is skipped and no event is reported, but the dialog still
        // closes.
        if (callback != null) {
            EventReporter.reportSeltypeOnly(1);
            // The callback must be a MessageSearchConsumer; its fragment shows a progress dialog
            // before the request, and the request gets a ResultCallbackDispatcher wrapping the
            // fragment's presenter with code 15.
            MessageSearchFragment fragment = ((MessageSearchConsumer) callback).MessageSearchFragment;
            fragment.startProgressDialog();
            MessageSearchLoader loader = fragment.presenter;
            DeviceManager.getInstance().openAiSearch(new ResultCallbackDispatcher(loader, 15));
        }
        actionDialog.dismiss();
    }
}
