/*
 * Binds each DeviceMessageStatus row of the alarm message list. It loads the device icon, shows
 * the alert dot only when the message flag is "Y", fills in the name and serial number, and
 * attaches a click listener to the row layout.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.sdk.bean.DeviceMessageStatus;

public class AlarmMessageAdapter extends BaseQuickAdapter {
    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        DeviceMessageStatus deviceMessageStatus = (DeviceMessageStatus) obj;
        View convertView = baseViewHolder.getConvertView();
        ViewGroup viewGroup = (ViewGroup) convertView.findViewById(R.id.layout_item);
        String deviceIcon = deviceMessageStatus.getDeviceIcon();
        String hasMessageFlag = deviceMessageStatus.getHasMessageFlag();
        String deviceName = deviceMessageStatus.getDeviceName();
        String snNum = deviceMessageStatus.getSnNum();
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_device_icon);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_alert_dot);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_device_name);
        TextView textView2 = (TextView) convertView.findViewById(R.id.tv_sn_num);
        simpleDraweeView.setImageURI(deviceIcon);
        // Visibility 0 is VISIBLE and 8 is GONE; because the check is written as "Y".equals, a
        // null flag hides the dot instead of throwing.
        imageView.setVisibility("Y".equals(hasMessageFlag) ? 0 : 8);
        textView.setText(deviceName);
        textView2.setText(snNum);
        // The status object goes into the row's tag and into a new ClickActionListener with 9,
        // which is built on every bind, so a recycled row always refers to the item it was last
        // bound to.
        convertView.setTag(deviceMessageStatus);
        viewGroup.setOnClickListener(new ClickActionListener(this, deviceMessageStatus, 9));
    }

    protected AlarmMessageAdapter() {
        super(0);
    }
}
