/*
 * Fills one item_history_device row per CameraInfo. The device icon is loaded into iv_icon through
 * CommonUtils3.loadDefaultIpc, and the device name is written into tv_name.
 */
package com.dormelin.weeye.view.activity.message;

import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import app.util.CommonUtils3;

public class HistoryDeviceAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {

    public HistoryDeviceAdapter(int layoutResId, List<CameraInfo> data) {
        super(layoutResId, data);
    }


    @Override
    public final void convert(BaseViewHolder helper, CameraInfo item) {
        ImageView vIcon = helper.getView(R.id.iv_icon);
        CommonUtils3.loadDefaultIpc(vIcon, item.getDeviceIcon());
        helper.setText(R.id.tv_name, item.getDeviceName());
    }
}
