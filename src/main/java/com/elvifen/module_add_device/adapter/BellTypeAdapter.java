/*
 * Binds device-type rows for the bell type selection screen: each item, cast to DeviceTypeInfo,
 * puts its name and image resource into a DeviceTypeViewHolder inflated from item_comom_bell.
 */
package com.elvifen.module_add_device.adapter;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.adapter.viewholder.DeviceTypeViewHolder;
import com.elvifen.module_add_device.view.SelectBellTypeActivity;
import com.fenrofen.base.entity.entity.DeviceTypeInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class BellTypeAdapter extends BaseQuickAdapter<Object, DeviceTypeViewHolder> {
    public BellTypeAdapter(SelectBellTypeActivity selectBellTypeActivity) {
        super(R.layout.item_comom_bell);
        // The activity is kept as the base adapter's mContext.
        this.mContext = selectBellTypeActivity;
    }
    @Override
    public final void convert(DeviceTypeViewHolder baseViewHolder, Object obj) {
        DeviceTypeViewHolder deviceTypeViewHolder = (DeviceTypeViewHolder) baseViewHolder;
        // Every item must be a DeviceTypeInfo; any other type fails here with a
        // ClassCastException.
        DeviceTypeInfo deviceTypeInfo = (DeviceTypeInfo) obj;
        deviceTypeViewHolder.nameText.setText(deviceTypeInfo.getDeviceName());
        deviceTypeViewHolder.device_img.setImageResource(deviceTypeInfo.getDeviceImageId());
    }
}
