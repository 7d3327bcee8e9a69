/*
 * Stops the fragment's pending handler task when a dialog is dismissed, so it does not run after
 * the dialog closes.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

public final class ValviViaDismissListener implements DialogInterface.OnDismissListener {
    public final ValviViaFragment fragment;

    public ValviViaDismissListener(ValviViaFragment valviViaFragment) {
        this.fragment = valviViaFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Handler.removeCallbacks matches by instance, so getRun must return the same Runnable
        // that was posted.
        this.fragment.getMHandler().removeCallbacks(this.fragment.getRun());
    }
}
