/*
 * Binds FenrofenRoom items to rows that show the room name and its device count. A check mark
 * appears only on the row whose position equals index. The list and context come from fields
 * inherited from BaseAdapter.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.dormelin.weeye.R;

import java.util.List;

public class DeviceAssignmentAdapter extends BaseAdapter<FenrofenRoom> {
    /**
     * -1 marks that no row is selected, since no position equals it.
     */
    private int index = -1;

    public DeviceAssignmentAdapter(List<FenrofenRoom> data, int layoutResId) {
        super(data, layoutResId);
    }

    public DeviceAssignmentAdapter(List<FenrofenRoom> data, int index, int layoutResId) {
        super(data, layoutResId);
        this.index = index;
    }

    /**
     * Does not redraw, so callers must notify the adapter before the check mark moves.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setData(List<FenrofenRoom> datas) {
        // Replaces the inherited list reference and redraws everything.
        this.mListData = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, FenrofenRoom room, int position) {
        TextView tvRoomName = (TextView) holder.getView(R.id.tvRoomName);
        TextView tvDeviceNumber = (TextView) holder.getView(R.id.tvDeviceNumber);
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        tvRoomName.setText(room.getRoomName());
        // The device count goes into the localized format as a string, so a room with 3 devices
        // fills in "3".
        tvDeviceNumber.setText(String.format(mContext.getResources().getString(R.string.com_device_how_many), room.getRoomDeviceList().size() + ""));
        if (position == index) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }
}
