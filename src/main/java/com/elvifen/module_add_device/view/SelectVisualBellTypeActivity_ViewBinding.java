/*
 * Finds the three option views in the layout and keeps each one in a field. Each gets a
 * SelectVisualBellClickListener with the target and its own index, 0, 1 and 2 in the order
 * wireless, mechanical, no bell. findRequiredView throws when an id is missing, so all three views
 * must be in the layout.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import com.velrizo.smarteye.R;
import butterknife.internal.Utils;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class SelectVisualBellTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public final View wirelessBellView;

  public final View mechanicalBellView;

  public final View noBellView;

  public SelectVisualBellTypeActivity_ViewBinding(final SelectVisualBellTypeActivity target,
      View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wireless_bell, "method 'onViewClicked'");
    wirelessBellView = view;
    // The index order follows the order of the ids in the @OnClick annotation on onViewClicked.
    view.setOnClickListener(new SelectVisualBellClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.tv_mechanical_bell, "method 'onViewClicked'");
    mechanicalBellView = view;
    view.setOnClickListener(new SelectVisualBellClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tv_no_bell, "method 'onViewClicked'");
    noBellView = view;
    view.setOnClickListener(new SelectVisualBellClickListener(target, 2));
  }
}
