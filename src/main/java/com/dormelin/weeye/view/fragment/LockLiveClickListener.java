/*
 * Dispatches clicks from a lock live screen by mode. Mode 0 opens LeaveMessageActivity unless
 * CommonUtils3.isFastClick returns true, and modes 1 and 2 both dismiss soundTouchDialog. Any
 * other mode dismisses petSoundDialog.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.view.View;

import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity;

import app.util.CommonUtils3;

public final class LockLiveClickListener implements View.OnClickListener {
    public final int mode;
    public final LockLiveFragment fragment;

    public LockLiveClickListener(LockLiveFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                if (!CommonUtils3.isFastClick()) {
                    fragment.startActivity(LeaveMessageActivity.class);
                }
                break;
            }
            case 1: {
                fragment.soundTouchDialog.dismiss();
                break;
            }
            case 2: {
                // Same as case 1
                fragment.soundTouchDialog.dismiss();
                break;
            }
            default: {
                LockLiveFragment frag = fragment;
                Dialog dialog = frag.petSoundDialog;
                // petSoundDialog may be null or already hidden, so dismiss runs only when it
                // exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = fragment.petSoundDialog;
                    dialog2.dismiss();
                }
                break;
            }
        }
    }
}
