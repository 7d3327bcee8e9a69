/*
 * Handles a tap on a temperature-unit row. The tapped item becomes the adapter's selected item and
 * the list is redrawn so the mark moves. The tapped position is then stored as an int under the
 * activity's storeKey.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import app.device.PreferenceStore;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;

public final class TemperatureUnitItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TemperatureUnitActivity activity;

    public TemperatureUnitItemClickListener(TemperatureUnitActivity temperatureUnitActivity) {
        activity = temperatureUnitActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = TemperatureUnitActivity.DEFAULT_STATE;
        TemperatureUnitActivity temperatureUnitActivity = activity;
        temperatureUnitActivity.getAdapter().selectedItem = (SettingItemInfo) ((ArrayList) temperatureUnitActivity.getItems()).get(i);
        temperatureUnitActivity.getAdapter().notifyDataSetChanged();
        // The stored value is the row index, so reordering getItems would change what each saved
        // number refers to.
        PreferenceStore.putInt(i, temperatureUnitActivity.storeKey);
    }
}
