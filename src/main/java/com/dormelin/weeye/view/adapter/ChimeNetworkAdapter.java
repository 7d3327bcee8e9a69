/*
 * Shows chime sub-devices for network setup. Each row gets the device type image loaded from the
 * URI in getDeviceTypeName, the device name, a fixed Wi-Fi label text and a check image whose
 * clicks go to a ChimeClickHandler given code 12, this adapter and the row's holder. The update
 * button is hidden on every bind.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class ChimeNetworkAdapter extends BaseQuickAdapter<ChimeSubDeviceResult.SubDevice,BaseViewHolder>{

    protected ChimeNetworkAdapter() {
        super(R.layout.item_chime_network);
    }

    public boolean selected;

    @Override
    public final void convert(BaseViewHolder holder, ChimeSubDeviceResult.SubDevice subDevice) {
        Holder myHolder = (Holder) holder;
        // getDeviceTypeName is parsed as an image URI for the drawee view, not shown as text.
        myHolder.iconView.setImageURI(Uri.parse(subDevice.getDeviceTypeName()));
        myHolder.deviceNameView.setText(subDevice.getDeviceName());
        myHolder.wifiNameView.setText("wifiName");
        myHolder.checkBox.setOnClickListener(new ChimeClickHandler(12,this,myHolder));
        // Hidden on each bind so a recycled row does not keep a visible update button.
        myHolder.updateButton.setVisibility(View.GONE);
    }

    public class Holder extends BaseViewHolder{

        public final SimpleDraweeView iconView;
        public final TextView deviceNameView;
        public final TextView wifiNameView;
        public final ImageView checkBox;
        public final Button updateButton;

        public Holder(View view) {
            super(view);
            iconView = view.findViewById(R.id.nvr_img);
            deviceNameView = view.findViewById(R.id.deviceName);
            wifiNameView = view.findViewById(R.id.wifiName);
            checkBox = view.findViewById(R.id.checkbox);
            updateButton = view.findViewById(R.id.update);
        }
    }
}
