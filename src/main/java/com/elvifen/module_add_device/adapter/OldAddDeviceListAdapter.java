/*
 * Binds DeviceDetailType items into the given row layout, writing only each item's name into
 * tv_name; items of any other type fail at the cast in convert.
 */
package com.elvifen.module_add_device.adapter;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.add_device.DeviceDetailType;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

import java.util.List;

public class OldAddDeviceListAdapter extends BaseQuickAdapter {

    public OldAddDeviceListAdapter(int layoutResId, List datas) {
        super(layoutResId, datas);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        DeviceDetailType informationBean = (DeviceDetailType) item;
        helper.setText(R.id.tv_name,informationBean.getName());
    }

}
