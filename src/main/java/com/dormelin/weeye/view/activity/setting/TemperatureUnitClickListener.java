/*
 * Switches the temperature unit of the alarm settings when a different unit row is tapped.
 * Position 0 is shown as ℃ and any other position as ℉. The choice is marked in unitAdapter and
 * stored under both the activity's own key and DEVICE_TEMPERATURE_UNIT. The min and max thresholds
 * of the activity held by the presenter are then converted and redisplayed, and both pickers are
 * rebuilt.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.tencent.mmkv.MMKV;

import app.device.PreferenceStore;
import app.dispatch6.DeviceSettingActions;

/**
 * Click listener for Celsius/Fahrenheit selection in TempHumidityAlarmActivity.
 */
public final class TemperatureUnitClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TempHumidityAlarmActivity activity;

    public TemperatureUnitClickListener(TempHumidityAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the unit already in use is ignored, which also keeps the thresholds from being
        // converted twice into the same unit.
        if (activity.tempUnit != position) {
            activity.unitAdapter.selectedSetting = (SettingItemInfo) activity.unitItems.get(position);
            activity.unitAdapter.notifyDataSetChanged();
            MMKV mmkv = PreferenceStore.defaultStore;
            mmkv.encode(activity.tempUnitKey, position);
            mmkv.encode("DEVICE_TEMPERATURE_UNIT", position);
            // Convert the stored alarm range into the newly selected unit and refresh it
            TempHumidityAlarmActivity target = (TempHumidityAlarmActivity) activity.presenter.activity;
            // When presenter.activity is null, only the adapter selection and the stored unit
            // change.
            if (target != null) {
                target.temperatureUnit.setText(position == 0 ? "\u2103" : "\u2109");
                target.tempUnit = position;
                // The converted values are kept unrounded and rounded only for display, so a
                // converted 25.6 shows as 26 while the exact value feeds any later conversion.
                if (position == 0) {
                    target.tempMin = DeviceSettingActions.fahrenheitToCelsius(target.tempMin);
                    target.tempMax = DeviceSettingActions.fahrenheitToCelsius(target.tempMax);
                    target.temperatureMinimum.setText(Math.round(target.tempMin) + "\u2103");
                    target.temperatureMaximum.setText(Math.round(target.tempMax) + "\u2103");
                } else {
                    target.tempMin = DeviceSettingActions.celsiusToFahrenheit(target.tempMin);
                    target.tempMax = DeviceSettingActions.celsiusToFahrenheit(target.tempMax);
                    target.temperatureMinimum.setText(Math.round(target.tempMin) + "\u2109");
                    target.temperatureMaximum.setText(Math.round(target.tempMax) + "\u2109");
                }
                // The min items are built with the rounded max and the max items with the rounded
                // min, both in the new unit, so each picker is built with the opposite limit.
                long maxRounded = Math.round(target.tempMax);
                target.populateTempMinItems(target.tempUnit, maxRounded);
                long minRounded = Math.round(target.tempMin);
                target.populateTempMaxItems(target.tempUnit, minRounded);
            }
        }
    }
}
