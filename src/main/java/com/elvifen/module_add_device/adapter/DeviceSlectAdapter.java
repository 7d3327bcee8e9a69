/*
 * Shows selectable device models as rows with an image, a name and an optional feature
 * description. setData swaps in a whole new list and refreshes.
 */
package com.elvifen.module_add_device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.entity.add_device.DeviceDetailType;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.GeneralGlideShowUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceSlectAdapter extends BaseAdapter<DeviceDetailType> {

    public DeviceSlectAdapter(List<DeviceDetailType> mListData, int layoutResId) {
        super(mListData, layoutResId);
    }

    /**
     * Starts with an empty list, so no rows appear until setData is called.
     */
    public DeviceSlectAdapter(int layoutResId) {
        super(new ArrayList<>(), layoutResId);
    }

    public void setData(List<DeviceDetailType> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, DeviceDetailType data, int position) {
        ImageView ivDevice = holder.getView(R.id.iv_device);
        TextView tvDeviceName = holder.getView(R.id.tv_device_name);
        TextView tvDes = holder.getView(R.id.tv_des);
        // Loads the image from the item's URI. ic_default_ipc is passed as the fallback drawable.
        GeneralGlideShowUtil.toImgShow(ivDevice, data.getUri() , R.drawable.ic_default_ipc);
        tvDeviceName.setText(data.getName());
        // The description line is hidden when AppUtil.isNull reports no feature name, and shown
        // again otherwise. This keeps reused rows consistent.
        if (AppUtil.isNull(data.getFeaturesName())) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(data.getFeaturesName());
        }
    }
}
