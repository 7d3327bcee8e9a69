/*
 * Binds the five view fields of a search result row holder, looking each one up in the row view by
 * resource id, and clears them again on unbind. The constructor fills every field at once, so the
 * holder is usable right after it. Unbind releases the view references and may run only once.
 */
package com.elvifen.module_add_device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class SearchResultAdapter$CameraAddHolder_ViewBinding implements Unbinder {
    private SearchResultAdapter.CameraAddHolder target;

    /**
     * Each lookup throws an exception naming the field if the view has no such id or holds another
     * view type there, so the row layout must contain all five ids.
     */
    public SearchResultAdapter$CameraAddHolder_ViewBinding(SearchResultAdapter.CameraAddHolder cameraAddHolder, View view) {
        this.target = cameraAddHolder;
		cameraAddHolder.name_text = (TextView) Utils.findRequiredViewAsType(view, R.id.scan_camera_name, "field 'name_text'", TextView.class);
		cameraAddHolder.account_txt = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.scan_camera_type, "field 'account_txt'"), R.id.scan_camera_type, "field 'account_txt'", TextView.class);
		cameraAddHolder.btn_add = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.add_cameraclick, "field 'btn_add'"), R.id.add_cameraclick, "field 'btn_add'", TextView.class);
		cameraAddHolder.device_img = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.device_img, "field 'device_img'"), R.id.device_img, "field 'device_img'", SimpleDraweeView.class);
		cameraAddHolder.iv_edit_device_name = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_edit_device_name, "field 'iv_edit_device_name'"), R.id.iv_edit_device_name, "field 'iv_edit_device_name'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchResultAdapter.CameraAddHolder target = this.target;
        // A second unbind throws here, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.name_text = null;
        target.account_txt = null;
        target.btn_add = null;
        target.device_img = null;
        target.iv_edit_device_name = null;
    }
}
