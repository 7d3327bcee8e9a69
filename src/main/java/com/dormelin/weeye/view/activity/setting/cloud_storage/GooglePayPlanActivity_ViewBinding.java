/*
 * Connects the views of the plan-purchase screen's layout to fields of GooglePayPlanActivity and
 * attaches a tap handler, then undoes all of it on unbind. The constructor looks up each view by
 * resource id under a root view and stores it, cast to its expected widget type, into the
 * activity's fields. The views form numbered sets (layouts, names, descriptions, prices, discount
 * prices, check marks) that share the suffixes 1 to 6. unbind must be called at most once after
 * construction; it nulls every field it set, detaches the listener and then lets the base class
 * clear its own bindings.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

/**
 * Extends BaseActivity_ViewBinding, so the base class binds and clears the views it owns, and this
 * class adds only the ones declared on GooglePayPlanActivity.
 */
public class GooglePayPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private GooglePayPlanActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View tvRightTextView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's window can be
   * found; the window must already hold the inflated layout when this runs.
   */
  public GooglePayPlanActivity_ViewBinding(GooglePayPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GooglePayPlanActivity_ViewBinding(final GooglePayPlanActivity target, View source) {
    // The base class binds its own views before this class binds the ones below.
    super(target, source);

    this.target = target;

    // Each lookup fails with an error if the id is absent or the view has another type; the quoted
    // string only names the field in that error.
    target.tv_privacy_agreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", TextView.class);

    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_discount_sale = Utils.findRequiredViewAsType(source, R.id.tv_discount_sale, "field 'tv_discount_sale'", TextView.class);

    // Two row containers and six package containers follow, then five more sets of six views;
    // entries with the same suffix are bound from ids with the same suffix.
    target.layout_row_1 = Utils.findRequiredViewAsType(source, R.id.layout_row_1, "field 'layout_row_1'", LinearLayout.class);
    target.layout_row_2 = Utils.findRequiredViewAsType(source, R.id.layout_row_2, "field 'layout_row_2'", LinearLayout.class);

    target.layout_package_1 = Utils.findRequiredViewAsType(source, R.id.layout_package_1, "field 'layout_package_1'", RelativeLayout.class);
    target.layout_package_2 = Utils.findRequiredViewAsType(source, R.id.layout_package_2, "field 'layout_package_2'", RelativeLayout.class);
    target.layout_package_3 = Utils.findRequiredViewAsType(source, R.id.layout_package_3, "field 'layout_package_3'", RelativeLayout.class);
    target.layout_package_4 = Utils.findRequiredViewAsType(source, R.id.layout_package_4, "field 'layout_package_4'", RelativeLayout.class);
    target.layout_package_5 = Utils.findRequiredViewAsType(source, R.id.layout_package_5, "field 'layout_package_5'", RelativeLayout.class);
    target.layout_package_6 = Utils.findRequiredViewAsType(source, R.id.layout_package_6, "field 'layout_package_6'", RelativeLayout.class);

    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    target.tv_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tv_name_3'", TextView.class);
    target.tv_name_4 = Utils.findRequiredViewAsType(source, R.id.tv_name_4, "field 'tv_name_4'", TextView.class);
    target.tv_name_5 = Utils.findRequiredViewAsType(source, R.id.tv_name_5, "field 'tv_name_5'", TextView.class);
    target.tv_name_6 = Utils.findRequiredViewAsType(source, R.id.tv_name_6, "field 'tv_name_6'", TextView.class);

    target.tv_des_1 = Utils.findRequiredViewAsType(source, R.id.tv_des_1, "field 'tv_des_1'", TextView.class);
    target.tv_des_2 = Utils.findRequiredViewAsType(source, R.id.tv_des_2, "field 'tv_des_2'", TextView.class);
    target.tv_des_3 = Utils.findRequiredViewAsType(source, R.id.tv_des_3, "field 'tv_des_3'", TextView.class);
    target.tv_des_4 = Utils.findRequiredViewAsType(source, R.id.tv_des_4, "field 'tv_des_4'", TextView.class);
    target.tv_des_5 = Utils.findRequiredViewAsType(source, R.id.tv_des_5, "field 'tv_des_5'", TextView.class);
    target.tv_des_6 = Utils.findRequiredViewAsType(source, R.id.tv_des_6, "field 'tv_des_6'", TextView.class);

    target.tv_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tv_price_1'", TextView.class);
    target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
    target.tv_price_3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tv_price_3'", TextView.class);
    target.tv_price_4 = Utils.findRequiredViewAsType(source, R.id.tv_price_4, "field 'tv_price_4'", TextView.class);
    target.tv_price_5 = Utils.findRequiredViewAsType(source, R.id.tv_price_5, "field 'tv_price_5'", TextView.class);
    target.tv_price_6 = Utils.findRequiredViewAsType(source, R.id.tv_price_6, "field 'tv_price_6'", TextView.class);

    target.tv_price_dis_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_1, "field 'tv_price_dis_1'", TextView.class);
    target.tv_price_dis_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_2, "field 'tv_price_dis_2'", TextView.class);
    target.tv_price_dis_3 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_3, "field 'tv_price_dis_3'", TextView.class);
    target.tv_price_dis_4 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_4, "field 'tv_price_dis_4'", TextView.class);
    target.tv_price_dis_5 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_5, "field 'tv_price_dis_5'", TextView.class);
    target.tv_price_dis_6 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_6, "field 'tv_price_dis_6'", TextView.class);

    target.iv_check_1 = Utils.findRequiredViewAsType(source, R.id.iv_check_1, "field 'iv_check_1'", ImageView.class);
    target.iv_check_2 = Utils.findRequiredViewAsType(source, R.id.iv_check_2, "field 'iv_check_2'", ImageView.class);
    target.iv_check_3 = Utils.findRequiredViewAsType(source, R.id.iv_check_3, "field 'iv_check_3'", ImageView.class);
    target.iv_check_4 = Utils.findRequiredViewAsType(source, R.id.iv_check_4, "field 'iv_check_4'", ImageView.class);
    target.iv_check_5 = Utils.findRequiredViewAsType(source, R.id.iv_check_5, "field 'iv_check_5'", ImageView.class);
    target.iv_check_6 = Utils.findRequiredViewAsType(source, R.id.iv_check_6, "field 'iv_check_6'", ImageView.class);

    // Fetched as a plain View and not cast, because it is only given a click listener; the quoted
    // string names the handler method in the error for a missing id.
    View view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onActivationCodeClick'");
    tvRightTextView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls through the captured constructor parameter, not the field, so the callback does
        // not depend on the field still being set.
        target.onActivationCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the views are released.
    GooglePayPlanActivity target = this.target;
    // Any second call to unbind ends here, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields gets null instead of a view from
    // the old layout.
    target.tv_privacy_agreement = null;
    target.btn_pay = null;

    target.ll_discount = null;
    target.tv_discount_sale = null;

    target.layout_row_1 = null;
    target.layout_row_2 = null;

    target.layout_package_1 = null;
    target.layout_package_2 = null;
    target.layout_package_3 = null;
    target.layout_package_4 = null;
    target.layout_package_5 = null;
    target.layout_package_6 = null;

    target.tv_name_1 = null;
    target.tv_name_2 = null;
    target.tv_name_3 = null;
    target.tv_name_4 = null;
    target.tv_name_5 = null;
    target.tv_name_6 = null;

    target.tv_des_1 = null;
    target.tv_des_2 = null;
    target.tv_des_3 = null;
    target.tv_des_4 = null;
    target.tv_des_5 = null;
    target.tv_des_6 = null;

    target.tv_price_1 = null;
    target.tv_price_2 = null;
    target.tv_price_3 = null;
    target.tv_price_4 = null;
    target.tv_price_5 = null;
    target.tv_price_6 = null;

    target.tv_price_dis_1 = null;
    target.tv_price_dis_2 = null;
    target.tv_price_dis_3 = null;
    target.tv_price_dis_4 = null;
    target.tv_price_dis_5 = null;
    target.tv_price_dis_6 = null;

    target.iv_check_1 = null;
    target.iv_check_2 = null;
    target.iv_check_3 = null;
    target.iv_check_4 = null;
    target.iv_check_5 = null;
    target.iv_check_6 = null;

    // Removing the listener drops the view's reference to the anonymous class that holds the
    // activity.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;

    // Called last, so the base class clears its own bindings only after this class has released
    // everything it added.
    super.unbind();
  }
}
