/*
 * Handles long presses on the preview tool fragment, with behaviour chosen by the mode given at
 * construction. Mode 0 hides the baby toolbar. Every other value, 1 through 5 or anything outside
 * 0 to 5, calls the fragment's onVoiceTalkLongClick. The method returns false in every case, so
 * the long press is never consumed.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class PreviewToolLongClickListener implements View.OnLongClickListener {
    /**
     * Fixed at construction; only 0 behaves differently from the rest.
     */
    public final int mode;
    public final PreviewToolFragment fragment;

    public PreviewToolLongClickListener(PreviewToolFragment previewToolFragment, int i) {
        this.mode = i;
        this.fragment = previewToolFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0:
                {
                    PreviewToolFragment fragment = this.fragment;
                    // A visibility of 0 is VISIBLE. The toolbar is hidden only when baby mode is
                    // on and it is currently shown, and babyToolToggle records that the long press
                    // hid it.
                    if (fragment.isBabyDevice && fragment.ll_tool_l_baby.getVisibility() == 0) {
                        // 8 is GONE, so the hidden toolbar also gives up its layout space.
                        fragment.ll_tool_l_baby.setVisibility(8);
                        fragment.babyToolToggle = true;
                    }
                    // If baby mode is off or the toolbar is already hidden, nothing changes and
                    // babyToolToggle keeps its earlier value.
                    return false;
                }
            case 1:
                {
                    fragment.onVoiceTalkLongClick();
                    break;
                }
            case 2:
                {
                    fragment.onVoiceTalkLongClick();
                    break;
                }
            case 3:
                {
                    fragment.onVoiceTalkLongClick();
                    break;
                }
            case 4:
                {
                    fragment.onVoiceTalkLongClick();
                    break;
                }
            case 5:
                {
                    fragment.onVoiceTalkLongClick();
                    break;
                }
            default:
                {
                    fragment.onVoiceTalkLongClick();
                    break;
                }
        }
        // Returning false lets a click on the same view follow the release.
        return false;
    }
}
