/*
 * Long-click listener that, in every mode, returns onVoiceTalkLongClick's result. That method
 * therefore decides whether the long press is consumed or the view's normal click still follows.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class HuntPreviewLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final HuntPreviewToolFragment fragment;

    public HuntPreviewLongClickListener(HuntPreviewToolFragment huntPreviewToolFragment, int i) {
        this.mode = i;
        this.fragment = huntPreviewToolFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                return this.fragment.onVoiceTalkLongClick();
            default:
                return this.fragment.onVoiceTalkLongClick();
        }
    }
}
