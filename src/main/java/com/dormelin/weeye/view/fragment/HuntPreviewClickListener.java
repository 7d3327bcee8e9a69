package com.dormelin.weeye.view.fragment;

import android.view.View;

/**
 * Click listener of the two voice-talk buttons (mode 0 iv_pronunciation_l, any other mode
 * iv_pronunciation_l_new); both hand the click to onVoiceTalkClick.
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
                this.fragment.onVoiceTalkClick();
                return;
            default:
                this.fragment.onVoiceTalkClick();
                return;
        }
    }
}
