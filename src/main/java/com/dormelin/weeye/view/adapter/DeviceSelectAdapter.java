/*
 * Binds camera rows in a quick-adapter list, showing each camera's circular icon and name, and
 * marks the camera whose device ID matches selectedId with the selected check image.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.CommonUtils3;

import java.util.List;

public final class DeviceSelectAdapter extends BaseQuickAdapter {
    /**
     * Must be set before the first bind, because convert calls equals on it and a null value
     * throws; a changed value shows only after rows rebind.
     */
    public String selectedId;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        // Every item must be a CameraInfo, or this cast throws.
        BaseDeviceInfo info = (CameraInfo) o;
        TextView deviceName = (TextView) baseViewHolder.getView(R.id.tv_device_name);
        ImageView icon = (ImageView) baseViewHolder.getView(R.id.iv_icon);
        CommonUtils3.loadCircleIpc(icon, info.getDeviceIcon());
        deviceName.setText(info.getDeviceName());
        ImageView ivcheck = (ImageView) baseViewHolder.getView(R.id.iv_check);

        if (this.selectedId.equals(info.getDeviceID())) {
            ivcheck.setImageResource(R.drawable.ic_mode_selected);

        } else {
            ivcheck.setImageResource(R.drawable.ic_mode_select);
        }
    }

    public DeviceSelectAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
