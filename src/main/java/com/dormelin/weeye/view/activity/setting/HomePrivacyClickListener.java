/*
 * Forwards clicks on HomePrivacyActivity views to its onViewClicked method. Both branches make the
 * same call, so the type has no effect and the clicked view decides the action.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class HomePrivacyClickListener extends ViewClickListener {

    public final int type;
    public final HomePrivacyActivity activity;

    public HomePrivacyClickListener(HomePrivacyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.type) {
            case 0:
                HomePrivacyActivity homePrivacyActivity = this.activity;
                homePrivacyActivity.onViewClicked(view);
                return;
            default:
                HomePrivacyActivity privacyActivity = this.activity;
                privacyActivity.onViewClicked(view);
                return;
        }
    }
}
