/*
 * Forwards a view click to the system message fragment's onEditClick. Both action branches make
 * the same call with the same view, so the action value passed at construction does not change the
 * result.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class MessageSystemEditClickListener extends ViewClickListener {

    public final MainMsgSystemFragment fragment;

    public final int action;

    public MessageSystemEditClickListener(MainMsgSystemFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View btn) {
        switch (this.action) {
            case 0: {
                this.fragment.onEditClick(btn);
                return;
            }
            default: {
                this.fragment.onEditClick(btn);
                return;
            }
        }
    }
}
