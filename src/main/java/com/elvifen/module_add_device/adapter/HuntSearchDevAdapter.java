/*
 * Lists BLE devices found by a search, showing each device's name and passing that device to
 * clickCallback when its tv_next view is tapped.
 */
package com.elvifen.module_add_device.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.List;

import item.DeviceCallback;

public class HuntSearchDevAdapter extends BaseQuickAdapter {

    /**
     * Read at click time, so it may be set after rows are bound; while it is null, taps do
     * nothing.
     */
    public DeviceCallback clickCallback;


    public HuntSearchDevAdapter(int layoutResId, List datas) {
        super(layoutResId, datas);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        FenrofenBleDevice msgItem = (FenrofenBleDevice) item;
        View convertView = helper.getConvertView();
        TextView tvNext = convertView.findViewById(R.id.tv_next);
        TextView tvDevName = convertView.findViewById(R.id.tv_device_name);
        tvDevName.setText(msgItem.getName());

        // Replaced on every bind, so a recycled row reports the device it now shows rather than an
        // earlier one.
        tvNext.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onCall(msgItem);
            }
        });
    }
}
