/*
 * Ignores dialog dismissal: onDismiss has an empty body, so closing a dialog that uses this
 * listener triggers no action.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
