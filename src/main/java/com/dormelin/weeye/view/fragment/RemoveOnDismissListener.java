/*
 * When the dialog closes, this drops its key from the fragment's shownErrorMessages, so that
 * collection no longer holds the message once its dialog is gone.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

/**
 * Implementation of the remove on dismiss listener for
 * {@link BasePlayBackFragment}.
 */
public final class RemoveOnDismissListener implements DialogInterface.OnDismissListener {

    public final BasePlayBackFragment fragment;
    public final String key;

    public RemoveOnDismissListener(BasePlayBackFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        String key = this.key;
        fragment.shownErrorMessages.remove(key);
    }
}
