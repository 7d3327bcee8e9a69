/*
 * Routes a tap on a bottom action of the browse screen to BrowseActivity: type 0 starts sharing
 * and every other type starts deletion.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import click.ViewClickListener;
public final class BrowseBottomClickListener extends ViewClickListener {
    public final BrowseActivity activity;
    public final int type;

    public BrowseBottomClickListener(BrowseActivity act, int typ) {
        this.type = typ;
        this.activity = act;
    }

    @Override
    public void handleClick(View view) {
        // Any value other than 0, negative ones included, falls through to the delete branch.
        switch (type) {
            case 0:
                activity.onShareClicked();
                break;
            default:
                activity.onDeleteClick();
                break;
        }
    }
}
