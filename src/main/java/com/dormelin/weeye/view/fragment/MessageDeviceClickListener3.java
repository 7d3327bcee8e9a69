package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click handlers that MessageDeviceFragment_ViewBinding attaches: type 0 is the date picker
 * area (onSelectDateClick), 9 the message type selector (onMsgTypeSelectClick), and every other
 * type a view bound to the fragment's onClick.
 */
public final class MessageDeviceClickListener3 extends DebouncingOnClickListener {
    public final MessageDeviceFragment fragment;

    public final int type;

    public MessageDeviceClickListener3(MessageDeviceFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void doClick(View view) {
        switch (this.type) {
            case 0:
                fragment.onSelectDateClick();
                return;
            case 9:
                fragment.onMsgTypeSelectClick();
                return;
            default:
                fragment.onClick(view);
                return;
        }
    }
}
