/*
 * Routes a click on a SpeechVolumeDialog button to the owning DialogBuilder. Type 0 calls
 * positiveListener with -1, and any other type calls negativeListener with -2.
 */
package com.fenrofen.base.view.widget;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    public final DialogBuilder owner;
    public final SpeechVolumeDialog dialog;

    public ButtonClickListener(DialogBuilder owner, SpeechVolumeDialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. The chosen listener
        // is called without a null check, so it must be set before any click.
        switch (this.type) {
            case 0: {
                DialogBuilder dialogBuilder = this.owner;
                dialogBuilder.positiveListener.onClick(this.dialog, -1);
                break;
            }
            default: {
                DialogBuilder dialogBuilder = this.owner;
                dialogBuilder.negativeListener.onClick(this.dialog, -2);
                break;
            }
        }
    }
}
