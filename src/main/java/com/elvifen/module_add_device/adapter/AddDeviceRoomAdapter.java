/*
 * Shows FenrofenRoom entries as rows with the room name, and highlights at most one row. The row
 * whose position equals the stored index gets a filled main-colour background and white text. The
 * other rows get a grey outline and grey text.
 */
package com.elvifen.module_add_device.adapter;

import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.sdk.bean.FenrofenRoom;

import java.util.List;

public class AddDeviceRoomAdapter extends BaseAdapter<FenrofenRoom> {
    /**
     * The default -1 matches no position, so no room is highlighted until an index is supplied.
     */
    private int index = -1;

    public AddDeviceRoomAdapter(List<FenrofenRoom> mListData, int layoutResId) {
        super(mListData, layoutResId);
    }

    public AddDeviceRoomAdapter(List<FenrofenRoom> mListData, int index, int layoutResId) {
        super(mListData, layoutResId);
        this.index = index;
    }

    /**
     * Only stores the index. A refresh must follow before the change is visible.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setData(List<FenrofenRoom> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, FenrofenRoom data, int position) {
        TextView tvCategoryName = baseViewHolder.getView(R.id.tv_category_name);
        tvCategoryName.setText(data.getRoomName());
        if (position == index) {
            tvCategoryName.setBackgroundResource(R.drawable.bg_btn_main_color_radius20);
            // 0xFFFFFFFF is fully opaque white, in ARGB form.
            tvCategoryName.setTextColor(0xFFFFFFFF);
        } else {
            tvCategoryName.setBackgroundResource(R.drawable.bg_btn_line_gray_radius20);
            tvCategoryName.setTextColor(mContext.getResources().getColor(R.color.font_gray));
        }
    }
}
