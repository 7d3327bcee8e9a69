/*
 * Shows one row per SingleDeviceServiceInfo with the device name, the service end date, an edition
 * label and the device icon loaded through Glide. A service whose end time is now or later reads
 * as the advanced edition with its expiry line shown. An end time in the past reads as the basic
 * edition, and the expiry line is hidden.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.SingleDeviceServiceInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.text2.MiscUtils;

public class SingleDeviceAdapter extends BaseQuickAdapter {

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        SingleDeviceServiceInfo deviceServiceInfo = (SingleDeviceServiceInfo) item;
        View convertView = helper.getConvertView();
        ViewGroup layoutRound = (ViewGroup) convertView.findViewById(R.id.layout_round);
        ImageView iconIv = convertView.findViewById(R.id.one_iv);
        TextView tvDeviceName = convertView.findViewById(R.id.tv_name);
        TextView tvExpire = convertView.findViewById(R.id.tv_date);
        TextView tvVer = convertView.findViewById(R.id.tv_ver);
        tvDeviceName.setText(deviceServiceInfo.getDeviceName());
        // getEndTime is treated as epoch milliseconds and printed as year-month-day in the default
        // time zone; a new formatter is built on each bind. A space and the expire label are then
        // appended after the date.
        String expireDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(deviceServiceInfo.getEndTime()));
        tvExpire.setText(MiscUtils.newBuilderPair(expireDate, " ").append(mContext.getString(R.string.device_cloud_expire)).toString());
        if (deviceServiceInfo.getEndTime() >= System.currentTimeMillis()) {//高级版
            tvVer.setText(mContext.getString(R.string.cloud_storage_advanced_edition));
        } else {
            tvVer.setText(mContext.getString(R.string.cloud_storage_basic_edition));
            tvExpire.setVisibility(View.GONE);
        }
        ((com.bumptech.glide.RequestBuilder) Glide.with(mContext).load(deviceServiceInfo.getDeviceIcon()).placeholder(R.drawable.ic_default_ipc)).into(iconIv);
    }

    public SingleDeviceAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected SingleDeviceAdapter() {
        super(0);
    }
}
