/*
 * Fills a series row holder's name, number and image views from the row view by resource id, and
 * clears them on unbind, which may run only once.
 */
package com.elvifen.module_add_device.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class SeriesTypeViewHolder_ViewBinding implements Unbinder {
    private SeriesTypeViewHolder target;

    public SeriesTypeViewHolder_ViewBinding(SeriesTypeViewHolder seriesTypeViewHolder, View view) {
        this.target = seriesTypeViewHolder;
		// A missing id, or a view of the wrong type at that id, makes the lookup throw with the
		// field's name.
		seriesTypeViewHolder.tv_series_name = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_series_name, "field 'tv_series_name'", TextView.class);
		seriesTypeViewHolder.tv_series_number = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_series_number, "field 'tv_series_number'"), R.id.tv_series_number, "field 'tv_series_number'", TextView.class);
		seriesTypeViewHolder.iv_device = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_device, "field 'iv_device'"), R.id.iv_device, "field 'iv_device'", ImageView.class);
    }

    @Override
    public void unbind() {
        SeriesTypeViewHolder target = this.target;
        // The second unbind throws here, since the first set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_series_name = null;
        target.tv_series_number = null;
        target.iv_device = null;
    }
}
