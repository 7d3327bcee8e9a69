/*
 * Sends a click on an ApConnectActivity button to one of three activity actions, chosen by the
 * type fixed at construction.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;
public final class ApConnectClickListener extends ViewClickListener {
    public final int type;
    public final ApConnectActivity activity;

    public ApConnectClickListener(ApConnectActivity apConnectActivity, int i) {
        this.type = i;
        this.activity = apConnectActivity;
    }

    @Override
    public final void onViewClick(View view) {
        // Type 0 plays the sound and 1 opens Wi-Fi settings; any other value, negatives included,
        // opens help.
        switch (this.type) {
            case 0:
                this.activity.playSound();
                return;
            case 1:
                this.activity.goWifiSettingActivity();
                return;
            default:
                this.activity.goHelp();
                return;
        }
    }
}
