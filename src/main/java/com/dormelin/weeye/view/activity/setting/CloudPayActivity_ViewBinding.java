/*
 * Wires CloudPayActivity's order and account views and its pay button to the laid-out view tree
 * with ButterKnife, and undoes that wiring later. The constructor looks up each view by id and
 * assigns it straight onto the activity's fields, then hooks the pay button to onPayCheckOut.
 * unbind clears those same fields and the button listener, then hands off to the base binding.
 * unbind may run only once per binding, because the target reference also serves as the bound
 * flag.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class CloudPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which checks it to detect a second call.
   */
  private CloudPayActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the pay button.
   */
  private View btnPayView;

  public CloudPayActivity_ViewBinding(CloudPayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CloudPayActivity_ViewBinding(final CloudPayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error message.
    target.layout_order_num = Utils.findRequiredViewAsType(source, R.id.layout_order_num, "field 'layout_order_num'", RelativeLayout.class);
    target.layout_order_amount = Utils.findRequiredViewAsType(source, R.id.layout_order_amount, "field 'layout_order_amount'", RelativeLayout.class);
    target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
    target.order_ll = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'order_ll'", LinearLayout.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.order_amount_tv = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'order_amount_tv'", TextView.class);
    target.layout_account_name = Utils.findRequiredViewAsType(source, R.id.layout_account_name, "field 'layout_account_name'", RelativeLayout.class);
    target.account_name_tv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'account_name_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onPayCheckOut'");
    btnPayView = view;
    // The debouncing listener drops rapid repeat taps, so they do not each start a checkout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayCheckOut();
      }
    });
  }

  @Override
  public void unbind() {
    CloudPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the activity even if a later
    // step throws.
    this.target = null;

    target.layout_order_num = null;
    target.layout_order_amount = null;
    target.order_amount = null;
    target.order_ll = null;
    target.order_num_tv = null;
    target.order_amount_tv = null;
    target.layout_account_name = null;
    target.account_name_tv = null;

    // Detaching the listener releases the anonymous class, which holds the activity.
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    super.unbind();
  }
}
