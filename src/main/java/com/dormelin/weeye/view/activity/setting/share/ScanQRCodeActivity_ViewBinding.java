/*
 * Binds ScanQRCodeActivity's scan frame, lower half, back button and title from the source view,
 * each as a required lookup that fails at bind time if its id is missing from the layout.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ScanQRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public final View viewBack;

  public ScanQRCodeActivity_ViewBinding(final ScanQRCodeActivity target, View source) {
    super(target, source);

    target.layoutScanerRect = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.layout_scaner_rect, "field 'layoutScanerRect'", ViewGroup.class);
    target.layoutLowerHalf = (ViewGroup) Utils.castView(Utils.findRequiredView(source, R.id.layout_lower_half, "field 'layoutLowerHalf'"), R.id.layout_lower_half, "field 'layoutLowerHalf'", ViewGroup.class);
    // The iv_back view is looked up once and used twice. It is cast into ivBack and given an
    // ActivityClickDispatcher built with the target and 29, while viewBack holds the same view.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = (ImageView) Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.viewBack = view;
    view.setOnClickListener(new ActivityClickDispatcher(target, 29));
    target.title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'", TextView.class);
  }
}
