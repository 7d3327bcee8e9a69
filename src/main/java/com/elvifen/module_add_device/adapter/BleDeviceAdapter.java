/*
 * Shows BLE devices found while adding a device. Each FenrofenBleDevice row gets a cover image
 * that CommonUtils3 picks from the device name, plus the name as text. Every newly created holder
 * has tv_next passed to setNestView.
 */
package com.elvifen.module_add_device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.List;

import app.util.CommonUtils3;

public class BleDeviceAdapter extends BaseQuickAdapter {

    public BleDeviceAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Runs once per created holder, not on each bind, so rebinding a recycled row does not
        // repeat it.
        baseViewHolder.setNestView(R.id.tv_next);
        return baseViewHolder;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object obj) {
        FenrofenBleDevice item = (FenrofenBleDevice) obj;
        View convertView = helper.getConvertView();
        ImageView sdvDeviceIcon = convertView.findViewById(R.id.sdv_device_icon);
        // The device name drives both the cover lookup and the label below it.
        CommonUtils3.loadDeviceCover(sdvDeviceIcon, item.getName());
        TextView tvDevName = convertView.findViewById(R.id.tv_device_name);
        tvDevName.setText(item.getName());
    }
}
