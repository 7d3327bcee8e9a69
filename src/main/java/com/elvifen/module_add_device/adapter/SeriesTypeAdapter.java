/*
 * Fills device series rows: convert puts each series' name into the row's name text and loads its
 * image URL into the row's image view through a shared loader.
 */
package com.elvifen.module_add_device.adapter;

import com.elvifen.module_add_device.adapter.viewholder.SeriesTypeViewHolder;
import com.fenrofen.base.entity.app_bean.SeriesTypeInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.util.CommonUtils3;

public class SeriesTypeAdapter extends BaseQuickAdapter<SeriesTypeInfo, SeriesTypeViewHolder> {

    @Override
    public final void convert(SeriesTypeViewHolder holder, SeriesTypeInfo deviceType) {
        holder.tv_series_name.setText(deviceType.getSeriesName());
        CommonUtils3.loadResourceNoOptions(holder.iv_device, deviceType.getImgUrl());
    }

    protected SeriesTypeAdapter() {
        super(0);
    }
}
