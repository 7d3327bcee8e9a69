package com.fenrofen.base.view.widget;

import android.view.View;

/**
 * The buttons of the delete sheet of {@link SpeechVolumeDialog}: kind 0 cancels, 1 deletes this
 * device, 2 deletes all; each closes the sheet, and 1 and 2 tell the sheet's listener.
 */
public final class BindCheckListener implements View.OnClickListener {
    public final SpeechVolumeDialog dialog;
    public final int kind;

    public BindCheckListener(SpeechVolumeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (kind != 0 && dialog.volumeView instanceof ArrowClickListener) {
            ((ArrowClickListener) dialog.volumeView).onClick(kind);
        }
    }
}
