/*
 * Forwards a view click to the message search fragment's onClick, and the fragment handles the
 * click based on the view it receives.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class MessageSearchClickListener extends ViewClickListener {
    public final int action;
    public final MessageSearchFragment fragment;

    public MessageSearchClickListener(MessageSearchFragment messageSearchFragment, int i) {
        this.action = i;
        this.fragment = messageSearchFragment;
    }

    @Override
    public final void onViewClick(View view) {
        // Every branch, including the default, makes the same call, so the action value does not
        // change behaviour.
        switch (this.action) {
            case 0:
                this.fragment.onClick(view);
                return;
            case 1:
                this.fragment.onClick(view);
                return;
            case 2:
                this.fragment.onClick(view);
                return;
            case 3:
                this.fragment.onClick(view);
                return;
            default:
                this.fragment.onClick(view);
                return;
        }
    }
}
