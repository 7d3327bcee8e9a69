/*
 * Lists cameras found during a wired search, showing each camera's name and icon. Both setData
 * overloads add to the list held since construction instead of replacing it, so results build up
 * across calls.
 */
package com.elvifen.module_add_device.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

public class SearchWiredDeviceAdapter extends BaseAdapter<CameraInfo> {
    /**
     * The same list reference that was given to the constructor. Both setData methods add to it.
     */
    private List<CameraInfo> deviceList;

    public SearchWiredDeviceAdapter(List<CameraInfo> mListData, int layoutResId) {
        super(mListData, layoutResId);
        this.deviceList = mListData;
    }

    /**
     * Appends every given camera after the existing ones and refreshes. Calling it twice with the
     * same cameras lists them twice.
     */
    public void setData(List<CameraInfo> deviceList) {
        this.deviceList.addAll(deviceList);
        notifyDataSetChanged();
    }

    /**
     * Appends one camera and refreshes, with the same build-up and duplicate behaviour as the list
     * overload.
     */
    public void setData(CameraInfo deviceList) {
        this.deviceList.add(deviceList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, CameraInfo cameraInfo, int position) {
        TextView tvDeviceName = baseViewHolder.getView(R.id.tv_device_name);
        ImageView sdvDeviceImg =baseViewHolder.getView(R.id.sdv_device_img);

        tvDeviceName.setText(cameraInfo.getDeviceName());
        GeneralGlideShowUtil.toImgShow(sdvDeviceImg,cameraInfo.getDeviceIcon(),R.mipmap.ic_default_ipc);
    }
}
