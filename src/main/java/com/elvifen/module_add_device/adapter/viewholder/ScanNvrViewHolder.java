/*
 * Holds the views of a scanned device row: the name and type texts, a text view used as the add
 * control, and a device image view that loads images from a URI. A binding fills each of them from
 * its resource id.
 */
package com.elvifen.module_add_device.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class ScanNvrViewHolder extends BaseViewHolder {
    public @BindView(R.id.scan_camera_name)
    TextView txtViewCameraName;
    public @BindView(R.id.scan_camera_type)
    TextView txtViewCameraType;
    public @BindView(R.id.add_cameraclick)
    TextView imgViewAddCamera;
    @BindView(R.id.device_img)
    public SimpleDraweeView device_img;

    /**
     * The row's view; nothing is bound until a binding runs on it (BaseQuickAdapter's).
     */
    protected ScanNvrViewHolder(View view) {
        super(view);
    }
}
