/*
 * Runnable that resets the loading area of IntercomSettingActivity, with switching_field choosing
 * how much to reset. Branches 0 and 1 hide the loading view and both status texts, stop the
 * loading animation and show btn_refresh. Any other value only hides the three views and leaves
 * the animation and the refresh button as they are. Every branch does nothing once the activity is
 * finishing.
 */
package com.dormelin.weeye.view.activity.setting;

public final class IntercomLoadingRunnable implements Runnable {
    public final int switching_field;
    public final IntercomSettingActivity activity;

    public IntercomLoadingRunnable(IntercomSettingActivity this_, int switching_field) {
        this.switching_field = switching_field;
        this.activity = this_;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0: {
                IntercomSettingActivity instance = IntercomSettingActivity.instance;
                // Case 0 is skipped while the activity is paused, as NetworkDiagnosticActivity's
                // ConnectFailDialogListener does for the same stream failure.
                if (!this.activity.isFinishing() && !this.activity.isPaused2) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    this.activity.loading_view.setVisibility(8);
                    this.activity.tvProgress.setVisibility(8);
                    this.activity.tvReconnectionDes.setVisibility(8);
                    this.activity.loading_view.stopAnimation();
                    this.activity.btn_refresh.setVisibility(0);
                }
                return;
            }
            case 1: {
                IntercomSettingActivity instance = IntercomSettingActivity.instance;
                // This branch has no paused check, so it updates the views even while the activity
                // is paused.
                if (!this.activity.isFinishing()) {
                    this.activity.loading_view.setVisibility(8);
                    this.activity.tvProgress.setVisibility(8);
                    this.activity.tvReconnectionDes.setVisibility(8);
                    this.activity.loading_view.stopAnimation();
                    this.activity.btn_refresh.setVisibility(0);
                }
                return;
            }
            default: {
                IntercomSettingActivity instance = IntercomSettingActivity.instance;
                // Neither stopAnimation nor btn_refresh is touched in this branch.
                if (!this.activity.isFinishing()) {
                    this.activity.loading_view.setVisibility(8);
                    this.activity.tvProgress.setVisibility(8);
                    this.activity.tvReconnectionDes.setVisibility(8);
                }
                return;
            }
        }
    }
}
