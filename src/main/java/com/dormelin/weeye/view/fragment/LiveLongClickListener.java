/*
 * Handles a long press on a LiveFragment view by hiding the cloud control; both modes do the same.
 * Returning false marks the long press as not consumed.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class LiveLongClickListener implements View.OnLongClickListener {
    public final LiveFragment fragment;
    public final int mode;

    public LiveLongClickListener(LiveFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.setCloudControlVisible(false);
                return false;
            default:
                this.fragment.setCloudControlVisible(false);
                return false;
        }
    }
}
