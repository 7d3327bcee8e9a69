/*
 * Fills a device type row holder's name text and image from the row view by resource id, and
 * clears both on unbind.
 */
package com.elvifen.module_add_device.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class DeviceTypeViewHolder_ViewBinding implements Unbinder {
    private DeviceTypeViewHolder target;

    public DeviceTypeViewHolder_ViewBinding(DeviceTypeViewHolder deviceTypeViewHolder, View view) {
        this.target = deviceTypeViewHolder;
		// Either lookup throws, naming the field, if the id is missing from the view or the view
		// there has another type.
		deviceTypeViewHolder.nameText = (TextView) Utils.findRequiredViewAsType(view, R.id.name, "field 'nameText'", TextView.class);
		deviceTypeViewHolder.device_img = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.device_img, "field 'device_img'"), R.id.device_img, "field 'device_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeviceTypeViewHolder target = this.target;
        // Unbind works once; a second call throws because the first set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nameText = null;
        target.device_img = null;
    }
}
