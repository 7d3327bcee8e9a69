/*
 * Click handler that shows NetworkDiagnosticActivity's skip-guide dialog, ignoring the click
 * whenever CommonUtils3.isFastClick returns true.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;

import app.util.CommonUtils3;

public final class PlaybackCallback implements View.OnClickListener {

    public final  NetworkDiagnosticActivity activity;

    public PlaybackCallback(NetworkDiagnosticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkDiagnosticActivity activity = this.activity;
        if (!CommonUtils3.isFastClick()) {
            NetworkDiagnosticActivity.showSkipGuideDialog(activity);
        }
    }
}
