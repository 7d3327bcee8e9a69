/*
 * Handles a click on a SpeechVolumeDialog button, chosen by action code. Code 0 only dismisses.
 * Code 1 calls onConfirm on the dialog's volumeView, used as a DialogCallback, and then dismisses.
 * Any other code dismisses first and calls onCancel afterwards.
 */
package com.fenrofen.base.view.widget;

import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final SpeechVolumeDialog dialog;

    public DialogActionClickListener(SpeechVolumeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                // volumeView is read when the click happens, not when the listener is built, so a
                // callback set later is still reached; a null volumeView skips the callback but
                // still dismisses.
                DialogCallback callback = (DialogCallback) dialog.volumeView;
                if (callback != null) {
                    callback.onConfirm();
                }
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                DialogCallback callback = (DialogCallback) dialog.volumeView;
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            }
        }
    }
}
