package com.elvifen.module_add_device.adapter.viewholder;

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
     * Passes a null view to the base holder; the bound fields stay null until a view is bound.
     */
    protected DeviceTypeViewHolder() {
        super(null);
    }
}
