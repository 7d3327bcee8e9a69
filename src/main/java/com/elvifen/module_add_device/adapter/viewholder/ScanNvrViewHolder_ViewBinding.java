/*
 * Binds the four views of a scanned device row holder from the row view and releases them on
 * unbind. The constructor fills every field at once, and unbind can run only once.
 */
package com.elvifen.module_add_device.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class ScanNvrViewHolder_ViewBinding implements Unbinder {
	private ScanNvrViewHolder target;

	public ScanNvrViewHolder_ViewBinding(ScanNvrViewHolder scanNvrViewHolder, View view) {
	    this.target = scanNvrViewHolder;
        // Each lookup throws with the field's name if its id is missing from the view or points to
        // a view of another type, so the layout must hold all four ids.
        scanNvrViewHolder.txtViewCameraName = (TextView) Utils.findRequiredViewAsType(view, R.id.scan_camera_name, "field 'txtViewCameraName'", TextView.class);
		scanNvrViewHolder.txtViewCameraType = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.scan_camera_type, "field 'txtViewCameraType'"), R.id.scan_camera_type, "field 'txtViewCameraType'", TextView.class);
		scanNvrViewHolder.imgViewAddCamera = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.add_cameraclick, "field 'imgViewAddCamera'"), R.id.add_cameraclick, "field 'imgViewAddCamera'", TextView.class);
		scanNvrViewHolder.device_img = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.device_img, "field 'device_img'"), R.id.device_img, "field 'device_img'", SimpleDraweeView.class);
    }

	@Override
	public void unbind() {
	    ScanNvrViewHolder target = this.target;
	    // A repeat call finds the target already cleared and throws.
	    if (target == null) throw new IllegalStateException("Bindings already cleared.");
	    this.target = null;
	    target.txtViewCameraName = null;
	    target.txtViewCameraType = null;
	    target.imgViewAddCamera = null;
	    target.device_img = null;
	}
}
