package com.dormelin.weeye.view.fragment;

import android.view.View;

/**
 * Click listener that sends mode 0 to onPronunciationClick and any other mode to
 * onPronunciationNewClick.
 */
public final class HuntPreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final HuntPreviewToolFragment fragment;

    public HuntPreviewClickListener(HuntPreviewToolFragment huntPreviewToolFragment, int i) {
        this.mode = i;
        this.fragment = huntPreviewToolFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HuntPreviewToolFragment.onPronunciationClick(this.fragment, view);
                return;
            default:
                HuntPreviewToolFragment.onPronunciationNewClick(this.fragment, view);
                return;
        }
    }
}
