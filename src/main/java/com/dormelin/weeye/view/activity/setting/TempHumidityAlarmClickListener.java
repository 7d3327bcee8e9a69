/*
 * Relays clicks that come through ViewClickListener to TempHumidityAlarmActivity.onViewClicked
 * with the clicked view. Every branch, default included, makes the same call, so the type chosen
 * at construction does not change what a click does.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

/**
 * Forwards view clicks to {@link TempHumidityAlarmActivity}.
 */
public final class TempHumidityAlarmClickListener extends ViewClickListener {
    
    public final int type;
    public final TempHumidityAlarmActivity activity;
    
    public TempHumidityAlarmClickListener(TempHumidityAlarmActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onViewClick(View view) {
        switch (this.type) {
            case 0 -> activity.onViewClicked(view);
            case 1 -> activity.onViewClicked(view);
            case 2 -> activity.onViewClicked(view);
            case 3 -> activity.onViewClicked(view);
            default -> activity.onViewClicked(view);
        }
    }
}
