/*
 * Click listener for HuntPreviewToolFragment. Mode 0 opens the video-type popup anchored on
 * modeView with layout pop_video_type_down_1. Any other mode hides ll_tool_l_new if it is visible
 * and sets isToolPetClick.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.velrizo.smarteye.R;

public final class HuntPreviewFoldClickListener implements View.OnClickListener {
    public final int mode;
    public final HuntPreviewToolFragment fragment;

    public HuntPreviewFoldClickListener(HuntPreviewToolFragment huntPreviewToolFragment, int i) {
        this.mode = i;
        this.fragment = huntPreviewToolFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HuntPreviewToolFragment huntPreviewToolFragment = this.fragment;
                huntPreviewToolFragment.onShowVideoTypePopClick(huntPreviewToolFragment.modeView, R.layout.pop_video_type_down_1);
                return;
            default:
                HuntPreviewToolFragment huntPreviewToolFragment2 = this.fragment;
                // 0 is View.VISIBLE and 8 is View.GONE. An invisible or already gone panel is left
                // alone and isToolPetClick is not set.
                if (huntPreviewToolFragment2.ll_tool_l_new.getVisibility() == 0) {
                    huntPreviewToolFragment2.ll_tool_l_new.setVisibility(8);
                    huntPreviewToolFragment2.isToolPetClick = true;
                    return;
                }
                return;
        }
    }
}
