/*
 * When a dialog is dismissed, removes its key from an error set on the play activity that showed
 * it, with the type choosing the activity and the set.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;

import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Removes the given key from the activity's shown-error set when a dialog is dismissed.
 */
public final class RemoveOnDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final BaseActivity activity;
    public final String key;

    public RemoveOnDismissListener(BaseActivity activity, String key, int type) {
        this.type = type;
        this.activity = activity;
        this.key = key;
    }

    @Override public final void onDismiss(DialogInterface di) {
        switch (type) {
            // Type 0 uses CameraPlayActivity's shownErrorSet and any other type
            // SingleVideoPlayActivity's shownErrors; since onDismiss runs however the dialog
            // closes, the key leaves the set on every close.
            case 0: ((CameraPlayActivity) activity).shownErrorSet.remove(key);
                    return;
            default: ((SingleVideoPlayActivity) activity).shownErrors.remove(key);
                    return;
        }
    }
}
