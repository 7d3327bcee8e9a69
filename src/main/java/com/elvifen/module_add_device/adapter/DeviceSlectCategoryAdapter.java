/*
 * Shows device main categories as a list of names. Only the row whose position equals the stored
 * index is drawn bold in the dark font colour, and all other rows are normal grey.
 */
package com.elvifen.module_add_device.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.entity.add_device.DeviceMainType;

import java.util.List;

public class DeviceSlectCategoryAdapter extends BaseAdapter<DeviceMainType> {
    /**
     * Defaults to 0, but the only constructor overwrites it with the index it is given.
     */
    private int index = 0;

    public DeviceSlectCategoryAdapter(List<DeviceMainType> mListData, int index, int layoutResId) {
        super(mListData, layoutResId);
        this.index = index;
    }

    /**
     * Only stores the index. The highlight moves only after the rows are rebound, for example
     * through setData or notifyDataSetChanged.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setData(List<DeviceMainType> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, DeviceMainType deviceMainType, int position) {
        TextView tvCategoryName = baseViewHolder.getView(R.id.tv_category_name);
        tvCategoryName.setText(deviceMainType.getName());
        // Both branches set colour and typeface, so a reused row never keeps bold text from its
        // previous position.
        if (position == index) {
            tvCategoryName.setTextColor(mContext.getResources().getColor(R.color.font_dark));
            tvCategoryName.setTypeface(null, Typeface.BOLD);
        } else {
            tvCategoryName.setTextColor(Color.parseColor("#7a7a7a"));
            tvCategoryName.setTypeface(null, Typeface.NORMAL);
        }
    }
}
