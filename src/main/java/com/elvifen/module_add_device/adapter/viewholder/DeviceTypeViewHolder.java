package com.elvifen.module_add_device.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

/**
 * The fields are only filled once a binding has been run on the row view.
 */
public class DeviceTypeViewHolder extends BaseViewHolder {

    public @BindView(R.id.name)
    TextView nameText;
    public @BindView(R.id.device_img)
    ImageView device_img;

    /**
     * The row's view; the bound fields stay null until a binding runs on it (BaseQuickAdapter's).
     */
    protected DeviceTypeViewHolder(View view) {
        super(view);
    }
}
