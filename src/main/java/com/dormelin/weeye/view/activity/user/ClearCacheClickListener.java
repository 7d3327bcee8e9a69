/*
 * Forwards a tap on the clear-cache screen to ClearCacheActivity.onViewClicked along with the
 * clicked view, whatever the type, so the handler receives the source of the tap through that
 * argument.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import click.ViewClickListener;
public final class ClearCacheClickListener extends ViewClickListener {
    public final ClearCacheActivity activity;
    public final int type;

    public ClearCacheClickListener(ClearCacheActivity act, int typ) {
        this.type = typ;
        this.activity = act;
    }

    @Override
    public final void handleClick(View view) {
        switch (type) {
            case 0:
                activity.onViewClicked(view);
                break;
            default:
                activity.onViewClicked(view);
                break;
        }
    }
}
