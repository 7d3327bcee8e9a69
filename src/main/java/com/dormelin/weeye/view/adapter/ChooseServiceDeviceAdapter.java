/*
 * Shows cameras that can be bound to a service package, each with an icon, name and check box.
 * convert sets the box from the camera's isChecked flag with its listener detached, then attaches
 * a SwitchCheckedListener with code 1 for this camera and box. getCheckId returns the ids of the
 * checked cameras, and maxNum and showCheck are set from outside through their setters.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooseServiceDeviceAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {

    /** How many cameras the package lets the user bind (the package's bindDeviceNum). */
    public int maxNum;
    /** Whether the rows offer a check box; false when one preselected camera is shown. */
    public boolean showCheck;

    @Override
    public final void convert(BaseViewHolder helper, CameraInfo cameraInfo) {
        View convertView = helper.getConvertView();
        ViewGroup layout = convertView.findViewById(R.id.layout_round);
        SimpleDraweeView ivIcon = convertView.findViewById(R.id.sdv_device_icon);
        TextView tvName = convertView.findViewById(R.id.tv_device_name);
        CheckBox cb = convertView.findViewById(R.id.cb_confirm);

        //设备icon
        String deviceIcon = cameraInfo.getDeviceIcon();
        Glide.with(mContext).load(deviceIcon).into(ivIcon);
        //设备名称
        String deviceName = cameraInfo.getDeviceName();
        tvName.setText(deviceName);
        //是否选中
        boolean isChecked = cameraInfo.isChecked;
        // Detached first so setting the stored state is not reported to a listener from an earlier
        // binding.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(isChecked);
        cb.setOnCheckedChangeListener(new SwitchCheckedListener(this,cameraInfo,cb,1));
        cb.setVisibility(View.GONE);
        // Keeps the camera on the row layout so code holding only that view can reach it.
        layout.setTag(cameraInfo);
    }

    protected ChooseServiceDeviceAdapter() {
        super(0);
    }

    public ChooseServiceDeviceAdapter(int layoutResId, List<CameraInfo> data) {
        super(layoutResId, data);
    }

    public final void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public final void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    /**
     * The device ids of the checked cameras, in list order.
     */
    public final ArrayList<String> getCheckId() {
        // An empty list comes back when there is no data or nothing is checked.
        ArrayList<String> ids = new ArrayList<>();
        List<CameraInfo> data = getData();
        if (data != null) {
            for (CameraInfo cameraInfo : data) {
                if (cameraInfo.isChecked) {
                    ids.add(cameraInfo.getDeviceID());
                }
            }
        }
        return ids;
    }
}
