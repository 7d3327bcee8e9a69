/*
 * Handles a click in AddDeviceVersionActivity by navigating to the route "/app/main/activity"
 * through CommonUtils3 and then finishing the activity.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils3;

import android.view.View;

import app.util.CommonUtils;

public final class BackToMainClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final AddDeviceVersionActivity activity;

    public BackToMainClickListener(AddDeviceVersionActivity addDeviceVersionActivity, int i) {
        this.caseIndex = i;
        this.activity = addDeviceVersionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches do the same thing, so the index given to the constructor never changes the
        // result.
        switch (this.caseIndex) {
            case 0:
                CommonUtils3.navigate("/app/main/activity");
                this.activity.finish();
                return;
            default:
                CommonUtils3.navigate("/app/main/activity");
                this.activity.finish();
                return;
        }
    }
}
