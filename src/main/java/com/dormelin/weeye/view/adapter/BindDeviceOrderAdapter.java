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

import java.util.List;

/**
 * Renders a device row with a checkbox that mirrors CameraInfo.isChecked.
 */
public class BindDeviceOrderAdapter extends BaseQuickAdapter {
    /** How many devices the order has bound already; set before the rows are drawn. */
    public int orderBoundSize;

    public final void setOrderBoundSize(int orderBoundSize) {
        this.orderBoundSize = orderBoundSize;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        CameraInfo cameraInfo = (CameraInfo) obj;
        View convertView = baseViewHolder.getConvertView();
        ViewGroup viewGroup = (ViewGroup) convertView.findViewById(R.id.layout_round);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_device_icon);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_device_name);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_confirm);
        Glide.with(this.mContext).load(cameraInfo.getDeviceIcon()).into(simpleDraweeView);
        textView.setText(cameraInfo.getDeviceName());
        // The checkbox state is set before the listener is attached; a recycled row's old
        // listener is cleared first so it cannot fire for this change.
        checkBox.setOnCheckedChangeListener(null);
        if (cameraInfo.isChecked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new BindCheckListener(0, this, cameraInfo));
        // The camera is attached to the outer layout so click handlers can recover it.
        viewGroup.setTag(cameraInfo);
    }

    protected BindDeviceOrderAdapter() {
        super(0);
    }

    public BindDeviceOrderAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
