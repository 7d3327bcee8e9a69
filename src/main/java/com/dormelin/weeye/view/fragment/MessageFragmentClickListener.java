/*
 * Maps one click handler onto the device-message screen by kind. Kind 0 opens date selection and
 * kinds 1 to 8 pass the view to the fragment's own onClick. Any other kind opens message-type
 * selection.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class MessageFragmentClickListener extends ViewClickListener {
    public final int kind;
    public final MessageDeviceFragment fragment;

    public MessageFragmentClickListener(MessageDeviceFragment messageDeviceFragment, int i) {
        this.kind = i;
        this.fragment = messageDeviceFragment;
    }

    @Override // app.widget.ViewClickListener
    public final void onSingleClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.onSelectDateClick();
                return;
            case 1:
                // Kinds 1 to 8 do the same thing, so the fragment's onClick must tell them apart
                // by the view it receives.
                this.fragment.onClick(view);
                return;
            case 2:
                this.fragment.onClick(view);
                return;
            case 3:
                this.fragment.onClick(view);
                return;
            case 4:
                this.fragment.onClick(view);
                return;
            case 5:
                this.fragment.onClick(view);
                return;
            case 6:
                this.fragment.onClick(view);
                return;
            case 7:
                this.fragment.onClick(view);
                return;
            case 8:
                this.fragment.onClick(view);
                return;
            default:
                this.fragment.onMsgTypeSelectClick();
                return;
        }
    }
}
