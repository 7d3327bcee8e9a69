package com.elvifen.module_add_device.view;

import android.view.View;

import com.fenrofen.base.entity.add_device.DeviceDetailType;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

/**
 * A tap on the old two-column device grid (region group B): the add guide of the tapped type
 * opens, with the series id that each entry carries, as the detail list's taps do.
 */
public final class BindCheckListener implements BaseQuickAdapter.OnItemClickListener {
    public final AddSeriesTypeActivity activity;

    public BindCheckListener(AddSeriesTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AddSeriesTypeActivity.startAddGuide(this.activity, this.activity.oldDeviceTypes.get(position).getSeriesId());
    }
}
