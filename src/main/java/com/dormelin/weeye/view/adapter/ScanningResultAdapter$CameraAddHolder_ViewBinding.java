/*
 * Fills the five view fields of a scan-result row holder with views found by id in the row, and
 * clears them on unbind. Each lookup goes through findRequiredView, and the quoted field name is
 * used in the error when a view is missing or has the wrong type. unbind may run only once: a
 * second call throws IllegalStateException because target has already been nulled.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ScanningResultAdapter$CameraAddHolder_ViewBinding implements Unbinder {
  private ScanningResultAdapter.CameraAddHolder target;

  public ScanningResultAdapter$CameraAddHolder_ViewBinding(ScanningResultAdapter.CameraAddHolder target,
      View source) {
    this.target = target;
    target.name_text = Utils.findRequiredViewAsType(source, R.id.scan_camera_name, "field 'name_text'", TextView.class);
    // The find-then-cast form applies the same id and type checks as findRequiredViewAsType above.
    target.account_txt = Utils.castView(
            Utils.findRequiredView(source, R.id.scan_camera_type, "field 'account_txt'"), R.id.scan_camera_type, "field 'account_txt'", TextView.class);
    target.btn_add = Utils.castView(
            Utils.findRequiredView(source, R.id.add_cameraclick, "field 'btn_add'"), R.id.add_cameraclick, "field 'btn_add'", TextView.class);
    target.device_img = Utils.castView(
            Utils.findRequiredView(source, R.id.device_img, "field 'device_img'"), R.id.device_img, "field 'device_img'", SimpleDraweeView.class);
    target.iv_edit_device_name = Utils.castView(
            Utils.findRequiredView(source, R.id.iv_edit_device_name, "field 'iv_edit_device_name'"), R.id.iv_edit_device_name, "field 'iv_edit_device_name'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanningResultAdapter.CameraAddHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail fast. Clearing each field then drops the
    // holder's references to the row views.
    this.target = null;
    target.name_text = null;
    target.account_txt = null;
    target.btn_add = null;
    target.device_img = null;
    target.iv_edit_device_name = null;
  }
}
