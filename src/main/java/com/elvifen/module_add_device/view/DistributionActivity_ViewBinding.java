/*
 * Binds the distribution screen's layout to DistributionActivity. It looks up the sketch image,
 * the three add-method text views and the back button in the source view, and writes them into the
 * activity's fields. Each clickable view is also kept in a final field. Each one gets its own
 * DistributionClickListener, built with the target and an index from 0 to 3, which is how one
 * listener class tells the four buttons apart.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class DistributionActivity_ViewBinding extends BaseActivity_ViewBinding {
  public final View addSmartView;
  public final View addApView;
  public final View addQrView;
  public final View backView;

  public DistributionActivity_ViewBinding(DistributionActivity target, View source) {
    super(target, source);

    // Butterknife's required lookup throws if the id is missing from the layout; the quoted text
    // only feeds that error message.
    target.sdv_sketch = Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdv_sketch'", SimpleDraweeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_smart, "field 'tv_add_smart' and method 'onViewClicked'");
    target.tv_add_smart = Utils.castView(view, R.id.tv_add_smart, "field 'tv_add_smart'", TextView.class);
    addSmartView = view;
    view.setOnClickListener(new DistributionClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.tv_add_ap, "field 'tv_add_ap' and method 'onViewClicked'");
    target.tv_add_ap = Utils.castView(view, R.id.tv_add_ap, "field 'tv_add_ap'", TextView.class);
    addApView = view;
    view.setOnClickListener(new DistributionClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tv_add_qr, "field 'tv_add_qr' and method 'onViewClicked'");
    target.tv_add_qr = Utils.castView(view, R.id.tv_add_qr, "field 'tv_add_qr'", TextView.class);
    addQrView = view;
    view.setOnClickListener(new DistributionClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DistributionClickListener(target, 3));
  }
}
