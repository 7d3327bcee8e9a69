/*
 * Forwards clicks on the install-guide screen to GuideInstallBellActivity.onViewClicked(view),
 * passing the clicked view unchanged.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;
public final class GuideInstallBellClickListener extends ViewClickListener {
    public final int type;
    public final GuideInstallBellActivity activity;

    public GuideInstallBellClickListener(GuideInstallBellActivity guideInstallBellActivity, int type) {
        this.type = type;
        this.activity = guideInstallBellActivity;
    }

    @Override // clicks.ViewClickListener
    public final void onViewClick(View view) {
        // Every type takes the same call, so the code only tells instances apart; a new type needs
        // no case of its own because default does the same.
        switch (this.type) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            case 2:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
