/*
 * Lists found Bluetooth devices with BaseQuickAdapter. Each row shows the device's SN and an icon
 * chosen by that SN.
 */
package com.elvifen.module_add_device.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvifen.module_add_device.R;
import com.fenrofen.base.util.FenrofenGlideImgHelper;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

public class BtAdapter extends BaseQuickAdapter<FenrofenBleDevice, BaseViewHolder> {
    public BtAdapter(int deviceItem) {
        super(deviceItem);
    }

    /**
     * The SN drives both the displayed name and the icon lookup in FenrofenGlideImgHelper.
     */
    @Override
    protected void convert(BaseViewHolder helper, FenrofenBleDevice item) {
        helper.setText(R.id.tv_name, item.getSn());
        FenrofenGlideImgHelper.setDeviceIconBySn(helper.getView(R.id.iv_pic), item.getSn());
    }
}
