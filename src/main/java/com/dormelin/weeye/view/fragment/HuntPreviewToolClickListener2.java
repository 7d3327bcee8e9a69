/*
 * Click handler for HuntPreviewToolFragmentNew: mode 0 closes the baby tool row, and every other
 * mode calls onTalkClick.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class HuntPreviewToolClickListener2 implements View.OnClickListener {
    public final int mode;
    public final HuntPreviewToolFragmentNew toolFragment;

    public HuntPreviewToolClickListener2(HuntPreviewToolFragmentNew toolFragmentNew, int n) {
        this.mode = n;
        this.toolFragment = toolFragmentNew;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                this.toolFragment.onTalkClick();
                return;
            case 3: 
                this.toolFragment.onTalkClick();
                return;
            case 2: 
                this.toolFragment.onTalkClick();
                return;
            case 1: 
                this.toolFragment.onTalkClick();
                return;
            // Mode 0 leaves the switch and runs the hide logic below.
            case 0: 
        }
        HuntPreviewToolFragmentNew huntPreviewToolFragmentNew = this.toolFragment;
        // Only in baby mode and only while ll_tool_l_baby is VISIBLE (0) does the click hide it
        // with GONE (8) and set skipBabyToolsToggle; otherwise the click does nothing.
        if (huntPreviewToolFragmentNew.isBaby && huntPreviewToolFragmentNew.ll_tool_l_baby.getVisibility() == 0) {
            huntPreviewToolFragmentNew.ll_tool_l_baby.setVisibility(8);
            huntPreviewToolFragmentNew.skipBabyToolsToggle = true;
        }
    }
}
