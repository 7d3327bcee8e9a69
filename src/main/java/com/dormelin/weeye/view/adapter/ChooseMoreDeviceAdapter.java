/*
 * Shows cameras with an icon, name and check box so several can be picked for binding. convert
 * loads the icon with Glide, sets the box from the camera's isChecked flag and hands changes to a
 * BindCheckListener with code 1. setDeviceChecked applies a change only while the count of checked
 * cameras allows it, and getCheckDevice collects the checked ids; the isChecked field on each
 * CameraInfo is the selection state all three share.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.util.ToastLogUploader;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooseMoreDeviceAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {

    //超过可绑定数量时提示，不更新选中状态
    public static void setDeviceChecked(ChooseMoreDeviceAdapter adapter, CameraInfo cameraInfo, boolean isChecked) {
        List<CameraInfo> data = adapter.getData();
        ArrayList<Object> checkedIds = new ArrayList<>();
        // Counts the cameras checked before this change is applied; a null or empty list counts as
        // zero.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChecked) {
                    checkedIds.add(data.get(i).getDeviceID());
                }
            }
        }
        // With five already checked the count is 5, which is not over the limit, so the change
        // goes through; from six on a toast is shown and the flag is left as it was.
        if (checkedIds.size() > 5) {
            ToastLogUploader.getInstance().sendToastMessage(0, adapter.mContext.getString(R.string.cloud_service_bind_devices_max));
            return;
        }
        cameraInfo.isChecked = isChecked;
    }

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
        cb.setChecked(isChecked);
        cb.setOnCheckedChangeListener(new BindCheckListener(1,this,cameraInfo));

        // Keeps the camera on the row layout so code holding only that view can reach it.
        layout.setTag(cameraInfo);
    }

    protected ChooseMoreDeviceAdapter() {
        super(0);
    }

    public ChooseMoreDeviceAdapter(int layoutResId, List<CameraInfo> data) {
        super(layoutResId, data);
    }

    /**
     * The device ids of the checked cameras, in list order.
     */
    public final ArrayList<String> getCheckDevice() {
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
