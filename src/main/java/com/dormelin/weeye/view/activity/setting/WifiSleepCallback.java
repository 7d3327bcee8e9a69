/*
 * Result callback for WifiSleepActivity. On success it shows the loading view and asks the
 * activity's presenter to bind Wi-Fi. onError does nothing.
 */
package com.dormelin.weeye.view.activity.setting;

import app.ResultCallback;

public final class WifiSleepCallback implements ResultCallback {
    public final int type;
    public final WifiSleepActivity activity;

    private void applySleep() {
    }

    private void refreshSleep() {
    }

    private void cancelSleep() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onSuccess() {
        // All three branches do the same thing, so type does not change the outcome; loading is
        // shown before bindWifi starts.
        switch (this.type) {
            case 0:
                this.activity.setLoadingVisible(true);
                this.activity.presenter.bindWifi();
                return;
            case 1:
                this.activity.setLoadingVisible(true);
                this.activity.presenter.bindWifi();
                return;
            default:
                this.activity.setLoadingVisible(true);
                this.activity.presenter.bindWifi();
                return;
        }
    }

    public WifiSleepCallback(WifiSleepActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
