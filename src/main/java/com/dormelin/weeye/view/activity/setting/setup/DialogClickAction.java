package com.dormelin.weeye.view.activity.setting.setup;

import android.content.DialogInterface;

/**
 * The plain button of a dialog (cancel, "OK" on a notice, "I see"): each kind closes the dialog
 * and does nothing else. The kind only tells the call sites apart.
 */
public final class DialogClickAction implements DialogInterface.OnClickListener {
    public DialogClickAction(int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
