package com.dormelin.weeye.view.fragment;

import android.text.ClipboardManager;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils3;

/**
 * The button of a fragment's long-press popup. Kind 2 is MessageDeviceFragment's AI summary popup
 * (AiSummaryLongClickListener): the tap copies the summary text the popup was built with and closes
 * the popup.
 */
public final class PopButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageDeviceFragment fragment;
    public final String text;

    public PopButtonClickListener(int kind, MessageDeviceFragment fragment, String text) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // Repeated rapid taps are ignored, so only one copy and one toast happen per burst.
        if (CommonUtils3.isFastClick()) {
            return;
        }
        ((ClipboardManager) fragment.requireContext().getSystemService("clipboard")).setText(text);
        fragment.showToast(R.string.toast_copy_success);
        if (fragment.summaryPopup != null) {
            fragment.summaryPopup.dismiss();
        }
    }
}
