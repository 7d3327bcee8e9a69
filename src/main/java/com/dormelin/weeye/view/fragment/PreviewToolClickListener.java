/*
 * Handles taps on the preview toolbar, and the mode given at construction chooses the action: mode
 * 0 collapses the baby tool row and every other mode calls onVoiceTalkClick.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class PreviewToolClickListener implements View.OnClickListener {
    public final int mode;
    public final PreviewToolFragment fragment;

    public PreviewToolClickListener(PreviewToolFragment previewToolFragment, int i) {
        this.mode = i;
        this.fragment = previewToolFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        PreviewToolFragment previewToolFragment = this.fragment;
        switch (i) {
            case 0:
                // The row is hidden only for a baby device whose row is visible (0), and
                // babyToolToggle is set true only when that happens.
                if (previewToolFragment.isBabyDevice && previewToolFragment.ll_tool_l_baby.getVisibility() == 0) {
                    previewToolFragment.ll_tool_l_baby.setVisibility(8);
                    previewToolFragment.babyToolToggle = true;
                    return;
                }
                return;
            case 1:
                // Modes 1 to 5 and the default all call onVoiceTalkClick, so the mode only matters
                // when it is 0.
                previewToolFragment.onVoiceTalkClick();
                return;
            case 2:
                previewToolFragment.onVoiceTalkClick();
                return;
            case 3:
                previewToolFragment.onVoiceTalkClick();
                return;
            case 4:
                previewToolFragment.onVoiceTalkClick();
                return;
            case 5:
                previewToolFragment.onVoiceTalkClick();
                return;
            default:
                previewToolFragment.onVoiceTalkClick();
                return;
        }
    }
}
