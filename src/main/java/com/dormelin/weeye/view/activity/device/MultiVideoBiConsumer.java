/*
 * Gives MultiVideoActivity two per-channel callbacks in the form of a BiConsumer whose first
 * argument is the Integer channel key; the second argument is ignored. Code 0 resets that
 * channel's countdown in countdownMap. Any other code dismisses the channel's dialog from
 * pendingMap if it is showing.
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;

import java.util.function.BiConsumer;

import app.dialog2.DismissableDialog;

public final class MultiVideoBiConsumer implements BiConsumer {
    public final int action;
    public final MultiVideoActivity activity;

    public MultiVideoBiConsumer(MultiVideoActivity multiVideoActivity, int i) {
        this.action = i;
        this.activity = multiVideoActivity;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.action;
        // The first argument must be an Integer, or the cast throws ClassCastException.
        Integer num = (Integer) obj;
        switch (i) {
            case 0:
                // Restarts this channel's no-operation countdown at the full timeout, replacing the
                // remaining time.
                this.activity.countdownMap.put(num, this.activity.timeoutSeconds);
                return;
            default:
                // A missing entry or a dialog that is already hidden is skipped, so repeating the
                // call does nothing.
                Dialog dialog = (DismissableDialog) this.activity.pendingMap.get(num);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
