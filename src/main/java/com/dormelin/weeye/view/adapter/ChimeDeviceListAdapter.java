/*
 * Lists cameras linked to a chime, one row each with its name, serial number and a remove control;
 * a press on remove goes to a ClickActionListener built with this adapter, the row's camera and
 * action code 11.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.sdk.bean.CameraInfo;

public class ChimeDeviceListAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {

    @Override
    public final void convert(BaseViewHolder holder, CameraInfo bean) {
        Holder myHolder = (Holder) holder;
        // 设备（名称）
        myHolder.deviceTypeView.setText(bean.getDeviceName());
        // 设备的SN
        myHolder.snView.setText(bean.getSnNum());
        // A new listener is attached on every bind, so a recycled row's remove control acts on the
        // camera it currently shows.
        myHolder.removeView.setOnClickListener(new ClickActionListener(this,bean,11));
    }

    protected ChimeDeviceListAdapter() {
        super(0);
    }

    public class Holder extends BaseViewHolder{


        public final TextView deviceTypeView;
        public final TextView snView;
        public final TextView removeView;

        public Holder(View view) {
            super(view);

            deviceTypeView= view.findViewById(R.id.deviceType);
            snView= view.findViewById(R.id.sn);
            removeView= view.findViewById(R.id.remove);

        }
    }
}
