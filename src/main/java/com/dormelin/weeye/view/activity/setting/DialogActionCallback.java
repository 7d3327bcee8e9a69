package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import app.util.ChoiceDialogListener;

/**
 * Button callback of the plain notice dialogs of the setting screens; kind names the dialog
 * (4 camera mode switch, 6 calibration failed, 10-17 the Wi-Fi connect failures). Each of them
 * only closes its dialog.
 */
public final class DialogActionCallback implements ChoiceDialogListener {
    public final int kind;

    public DialogActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChoice(DialogInterface dialog, String... items) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
