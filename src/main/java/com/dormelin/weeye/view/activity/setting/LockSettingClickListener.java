/*
 * Relays clicks that come through ViewClickListener to LockSettingActivity.onViewClicked, passing
 * the clicked view unchanged. The type given at construction is stored, but every branch of the
 * switch, default included, makes the same call, so all instances behave alike whatever type they
 * carry.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

/**
 * Forwards view clicks to {@link LockSettingActivity}.
 */
public final class LockSettingClickListener extends ViewClickListener {
    
    public final int type;
    
    public final LockSettingActivity activity;
    
    public LockSettingClickListener(LockSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        // Any int, including negative or unlisted values, reaches the default branch and so the
        // same call.
        switch (this.type) {
            case 0 -> activity.onViewClicked(view);
            case 1 -> activity.onViewClicked(view);
            case 2 -> activity.onViewClicked(view);
            case 3 -> activity.onViewClicked(view);
            case 4 -> activity.onViewClicked(view);
            case 5 -> activity.onViewClicked(view);
            case 6 -> activity.onViewClicked(view);
            case 7 -> activity.onViewClicked(view);
            case 8 -> activity.onViewClicked(view);
            case 9 -> activity.onViewClicked(view);
            default -> activity.onViewClicked(view);
        }
    }
}
