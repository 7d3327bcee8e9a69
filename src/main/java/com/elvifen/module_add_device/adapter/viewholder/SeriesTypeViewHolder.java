/*
 * Holds the series name, series number and device image views of a series row; a binding fills
 * them from their resource ids.
 */
package com.elvifen.module_add_device.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class SeriesTypeViewHolder extends BaseViewHolder {

    public @BindView(R.id.tv_series_name)
    TextView tv_series_name;
    public @BindView(R.id.tv_series_number)
    TextView tv_series_number;
    public @BindView(R.id.iv_device)
    ImageView iv_device;

    protected SeriesTypeViewHolder() {
        // Passes null as the row view to the base holder.
        super(null);
    }
}
