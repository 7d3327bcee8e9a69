/*
 * Handles clicks in an ApplyDialog. Each path closes the dialog and then reaches the
 * PairPreviewToolFragment that is the target of the dialog's CallbackDispatcher.
 */
package com.fenrofen.base.view.widget;

import android.view.View;

import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.fragment.CallbackDispatcher;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;

import app.zaldavo.PlaybackCallback;

public final class PairPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final ApplyDialog dialog;

    public PairPreviewClickListener(ApplyDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Without a parent dispatcher, the click neither closes the dialog nor opens
                // anything.
                CallbackDispatcher fragment = dialog.parentFragment;
                if (fragment != null) {
                    // After dismissing, action 0 asks the fragment to show its video type list
                    // with argument 1.
                    dialog.dismiss();
                    ((PairPreviewToolFragment) fragment.getTarget()).showVideoTypeList(1);
                }
                break;
            }
            // Any other action goes through the fragment's callback, which must be a
            // PairVideoPreviewActivity, and shows the preset panel.
            default: {
                CallbackDispatcher fragment = dialog.parentFragment;
                if (fragment != null) {
                    dialog.dismiss();
                    ((PairVideoPreviewActivity) (PlaybackCallback) ((PairPreviewToolFragment) fragment.getTarget()).callback).showPresetPanel(true);
                }
                break;
            }
        }
    }
}
