/*
 * Forwards clicks to PasswordActivity.onViewClick with the clicked view, leaving the activity to
 * tell the buttons apart.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import click.ViewClickListener;
/**
 * Click listener for PasswordActivity
 */
public final class PasswordClickListener2 extends ViewClickListener {

    public final PasswordActivity activity;
    public final int type;

    public PasswordClickListener2(PasswordActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Types 0, 1, 2 and any other value all reach the same call, so the stored type does not
        // change behaviour.
        switch (type) {
            case 0:
            case 1:
            case 2:
            default:
                activity.onViewClick(v);
                break;
        }
    }
}
