/*
 * Forwards single clicks on the settings screen to the activity. The type chosen at construction
 * picks a switch branch, but every branch, default included, makes the same call, onViewClicked
 * with the clicked view, so the result depends only on that view.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import click.ViewClickListener;
public final class SettingClickListener extends ViewClickListener {
    public final int type;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // listener.ViewClickListener
    public final void onSingleClick(View view) {
        SettingActivity settingActivity = this.activity;
        // Any int reaches onViewClicked, including values outside 0 to 6, which go through the
        // default branch.
        switch (this.type) {
            case 0:
                settingActivity.onViewClicked(view);
                return;
            case 1:
                settingActivity.onViewClicked(view);
                return;
            case 2:
                settingActivity.onViewClicked(view);
                return;
            case 3:
                settingActivity.onViewClicked(view);
                return;
            case 4:
                settingActivity.onViewClicked(view);
                return;
            case 5:
                settingActivity.onViewClicked(view);
                return;
            case 6:
                settingActivity.onViewClicked(view);
                return;
            default:
                settingActivity.onViewClicked(view);
                return;
        }
    }
}
