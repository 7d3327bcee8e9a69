/*
 * Passes a single click on a config-WiFi screen view to ConfigWifiActivity, keeping the activity
 * and a kind code that are given at construction.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;
public final class ConfigWifiClickListener extends ViewClickListener {
    final public int kind;
    final public ConfigWifiActivity activity;
    public ConfigWifiClickListener(ConfigWifiActivity baseactivity, int i){
        super();
        this.kind = i;
        this.activity = baseactivity;
    }
    @Override
    public final void onSingleClick(View view) {
        // Kind 0, kind 1 and any other kind all end in the same activity.onViewClicked(view) call,
        // so kind does not change what happens.
        switch (kind) {
            case 0:
                activity.onViewClicked(view);
                break;
            case 1:
                activity.onViewClicked(view);
                break;
            default:
                activity.onViewClicked(view);
        }
    }
}
