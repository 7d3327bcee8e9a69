/*
 * Runnable that updates NetworkDiagnosticActivity's loading views when run, with the type picking
 * one of three actions. Type 0 swaps the spinner and progress texts for the refresh button, but
 * only while the activity is not paused. Type 1 does the same regardless of pause. Any other type
 * just hides the spinner and texts, without stopping the animation or showing refresh. Each action
 * does nothing once the activity is finishing.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;

public final class ConnectFailDialogListener implements Runnable {

    public final  NetworkDiagnosticActivity activity;

    public final int type;

    public ConnectFailDialogListener(NetworkDiagnosticActivity activity,int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                showRefreshIfNotPaused(activity);
                break;
            case 1:
                showRefresh(activity);
                break;
            default:
                hideLoading(activity);
                break;
        }


    }

    public final void showRefreshIfNotPaused(NetworkDiagnosticActivity activity) {
        if (!activity.isFinishing()) {
            if (!activity.isPaused) {
                activity.loading_view.setVisibility(View.GONE);
                activity.tvProgress.setVisibility(View.GONE);
                activity.tvReconnectionDes.setVisibility(View.GONE);
                // The animation is stopped as well as hidden, so the spinner does not keep
                // animating while invisible.
                activity.loading_view.stopAnimation();
                activity.btn_refresh.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void hideLoading(NetworkDiagnosticActivity activity) {
        if (!activity.isFinishing()) {
            activity.loading_view.setVisibility(View.GONE);
            activity.tvProgress.setVisibility(View.GONE);
            activity.tvReconnectionDes.setVisibility(View.GONE);
        }
    }

    public final void showRefresh(NetworkDiagnosticActivity activity) {
        if (!activity.isFinishing()) {
            activity.loading_view.setVisibility(View.GONE);
            activity.tvProgress.setVisibility(View.GONE);
            activity.tvReconnectionDes.setVisibility(View.GONE);
            activity.loading_view.stopAnimation();
            activity.btn_refresh.setVisibility(View.VISIBLE);
        }
    }
}
