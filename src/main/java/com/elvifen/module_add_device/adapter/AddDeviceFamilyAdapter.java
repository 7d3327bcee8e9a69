/*
 * Shows FenrofenFamily entries as rows with the family name, and marks at most one row as
 * selected. A row is selected when its position equals the stored index. Callers move the
 * selection with setIndex, or replace the rows with setData, which also refreshes the list.
 */
package com.elvifen.module_add_device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.sdk.bean.FenrofenFamily;

import java.util.List;

public class AddDeviceFamilyAdapter extends BaseAdapter<FenrofenFamily> {
    /**
     * Position of the highlighted row. The default -1 matches no adapter position, so no row is
     * highlighted until an index is given.
     */
    private int index = -1;

    public AddDeviceFamilyAdapter(List<FenrofenFamily> mListData, int layoutResId) {
        super(mListData, layoutResId);
    }

    public AddDeviceFamilyAdapter(List<FenrofenFamily> mListData, int index, int layoutResId) {
        super(mListData, layoutResId);
        this.index = index;
    }

    /**
     * Only stores the index. Rows are restyled on their next bind, so a refresh such as
     * notifyDataSetChanged must follow for the change to show.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setData(List<FenrofenFamily> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, FenrofenFamily data, int position) {
        TextView tvCategoryName = baseViewHolder.getView(R.id.tv_category_name);
        ImageView ivSelectedV = baseViewHolder.getView(R.id.iv_selected_v);
        tvCategoryName.setText(data.getFamilyName());
        // Both branches set the background, the text colour and the check icon's visibility. This
        // way a reused row view never keeps the selected look of the position it showed before.
        if (position == index) {
            tvCategoryName.setBackgroundResource(R.drawable.bg_btn_line_and_middle_main_color_radius10);
            tvCategoryName.setTextColor(mContext.getResources().getColor(R.color.color_main));
            ivSelectedV.setVisibility(View.VISIBLE);
        } else {
            tvCategoryName.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10);
            tvCategoryName.setTextColor(mContext.getResources().getColor(R.color.font_new_medium));
            ivSelectedV.setVisibility(View.GONE);
        }
    }
}
