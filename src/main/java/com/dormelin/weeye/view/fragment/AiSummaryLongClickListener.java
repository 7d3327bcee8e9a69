/*
 * On a long press, shows a button popup below the fragment's AI summary icon; the popup's click
 * handler carries the text given at construction.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.pop.ButtonPopupWindow;

public final class AiSummaryLongClickListener implements View.OnLongClickListener {
    public final MessageDeviceFragment fragment;
    public final String text;

    public AiSummaryLongClickListener(MessageDeviceFragment messageDeviceFragment, String str) {
        this.fragment = messageDeviceFragment;
        this.text = str;
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageDeviceFragment fragment = this.fragment;
        // The popup is built on the first long press and cached on the fragment. Later long
        // presses from any listener reuse it, with the handler and text it was first built with.
        if (fragment.summaryPopup == null) {
            fragment.summaryPopup = new ButtonPopupWindow(fragment.requireContext(), R.layout.pop_button,
                    new PopButtonClickListener(2, fragment, text));
        }
        fragment.summaryPopup.showAsDropDown(fragment.iv_ai_summary);
        // Returning false leaves the long press unconsumed, so a plain click on the same view can
        // still follow on release.
        return false;
    }
}
