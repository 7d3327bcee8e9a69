/*
 * Click dispatcher for the message-history screen, with the action picked by the constructor's
 * mode. Mode 0 opens date selection. Modes 1 to 8 hand the clicked view to the fragment's general
 * onClick, which tells the buttons apart itself. Any other value, including negatives, opens
 * message-type selection. Clicks arrive through ViewClickListener.onViewClick, not directly from
 * the view.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class MessageHistoryClickListener2 extends ViewClickListener {

    public final int mode;
    public final MessageDeviceHistoryFragment fragment;

    public MessageHistoryClickListener2(MessageDeviceHistoryFragment messageDeviceHistoryFragment, int type) {
        this.mode = type;
        this.fragment = messageDeviceHistoryFragment;
    }

    @Override
    public final void onViewClick(View view) {
        int mode = this.mode;
        MessageDeviceHistoryFragment messageDeviceHistoryFragment = this.fragment;
        // The switch reads a local copy of the mode, which is fixed for the listener's lifetime.
        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // The view is passed through so the fragment can identify the button from it.
                messageDeviceHistoryFragment.onClick(view);
                return;
            case 0:
                messageDeviceHistoryFragment.onSelectDateClick();
                return;
            default:
                messageDeviceHistoryFragment.onMsgTypeSelectClick();
                return;
        }
    }
}
