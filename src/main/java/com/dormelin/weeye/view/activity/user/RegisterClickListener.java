/*
 * Forwards a tap on the registration screen to RegisterActivity.onViewClick with the clicked view.
 * All three type branches make the same call, so the handler learns the source only through the
 * view argument.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import click.ViewClickListener;
public final class RegisterClickListener extends ViewClickListener {
    public final RegisterActivity activity;
    public final int type;

    public RegisterClickListener(RegisterActivity act, int typ) {
        this.type = typ;
        this.activity = act;
    }

    @Override
    public final void handleClick(View view) {
        switch (type) {
            case 0:
                activity.onViewClick(view);
                break;
            case 1:
                activity.onViewClick(view);
                break;
            default:
                activity.onViewClick(view);
                break;
        }
    }
}
