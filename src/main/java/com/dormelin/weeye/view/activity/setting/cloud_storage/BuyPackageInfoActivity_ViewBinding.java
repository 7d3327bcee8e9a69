/*
 * Connects a BuyPackageInfoActivity to the views of its layout and later disconnects it. The
 * longer constructor looks up each required view by resource id, casts it to the declared widget
 * type and stores it straight into the activity's fields. It then wires a debounced click listener
 * on the right-hand title text to the activity's onActivationCodeClick. unbind reverses this: it
 * drops the stored activity reference, nulls every field it filled, detaches the listener and then
 * lets the base binding undo its own work. The constructor must run before the activity reads any
 * of these fields, and unbind may run only once.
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
 * Extends the base activity binding, so the base's own views are bound first through super and
 * released last in unbind.
 */
public class BuyPackageInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; a null here marks the binding as released, which is
   * what unbind checks for.
   */
  private BuyPackageInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field of its own for
   * this view.
   */
  private View tv_right_text;

  /**
   * Uses the activity window's decor view as the search root, so every id looked up below must be
   * somewhere in the activity's content hierarchy.
   */
  public BuyPackageInfoActivity_ViewBinding(BuyPackageInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener created below captures it.
   */
  public BuyPackageInfoActivity_ViewBinding(final BuyPackageInfoActivity target, View source) {
    // The base binding fills its own fields before any of this class's lookups run.
    super(target, source);

    this.target = target;

    // Each ButterKnife required lookup throws an exception naming the field if the id is absent or
    // the view has another type. A layout edit that drops or retypes one of these views therefore
    // breaks construction instead of leaving a null field.
    target.tv_privacy_agreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", TextView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_discount_salse = Utils.findRequiredViewAsType(source, R.id.tv_discount_salse, "field 'tv_discount_salse'", TextView.class);
    target.layout_five_device = Utils.findRequiredViewAsType(source, R.id.layout_five_device, "field 'layout_five_device'", LinearLayout.class);
    // Four row containers are followed by eight package cells. The rows are LinearLayout and the
    // cells RelativeLayout, so the classes passed here must match the layout XML.
    target.layout_row_1 = Utils.findRequiredViewAsType(source, R.id.layout_row_1, "field 'layout_row_1'", LinearLayout.class);
    target.layout_row_2 = Utils.findRequiredViewAsType(source, R.id.layout_row_2, "field 'layout_row_2'", LinearLayout.class);
    target.layout_row_3 = Utils.findRequiredViewAsType(source, R.id.layout_row_3, "field 'layout_row_3'", LinearLayout.class);
    target.layout_row_4 = Utils.findRequiredViewAsType(source, R.id.layout_row_4, "field 'layout_row_4'", LinearLayout.class);
    target.layout_package_1 = Utils.findRequiredViewAsType(source, R.id.layout_package_1, "field 'layout_package_1'", RelativeLayout.class);
    target.layout_package_2 = Utils.findRequiredViewAsType(source, R.id.layout_package_2, "field 'layout_package_2'", RelativeLayout.class);
    target.layout_package_3 = Utils.findRequiredViewAsType(source, R.id.layout_package_3, "field 'layout_package_3'", RelativeLayout.class);
    target.layout_package_4 = Utils.findRequiredViewAsType(source, R.id.layout_package_4, "field 'layout_package_4'", RelativeLayout.class);
    target.layout_package_5 = Utils.findRequiredViewAsType(source, R.id.layout_package_5, "field 'layout_package_5'", RelativeLayout.class);
    target.layout_package_6 = Utils.findRequiredViewAsType(source, R.id.layout_package_6, "field 'layout_package_6'", RelativeLayout.class);
    target.layout_package_7 = Utils.findRequiredViewAsType(source, R.id.layout_package_7, "field 'layout_package_7'", RelativeLayout.class);
    target.layout_package_8 = Utils.findRequiredViewAsType(source, R.id.layout_package_8, "field 'layout_package_8'", RelativeLayout.class);
    // Each of the five groups that follow holds eight views suffixed 1 to 8, mirroring the
    // layout_package_n cells above. Adding a ninth cell means adding a line in every group here
    // and the matching null assignment in unbind.
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    target.tv_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tv_name_3'", TextView.class);
    target.tv_name_4 = Utils.findRequiredViewAsType(source, R.id.tv_name_4, "field 'tv_name_4'", TextView.class);
    target.tv_name_5 = Utils.findRequiredViewAsType(source, R.id.tv_name_5, "field 'tv_name_5'", TextView.class);
    target.tv_name_6 = Utils.findRequiredViewAsType(source, R.id.tv_name_6, "field 'tv_name_6'", TextView.class);
    target.tv_name_7 = Utils.findRequiredViewAsType(source, R.id.tv_name_7, "field 'tv_name_7'", TextView.class);
    target.tv_name_8 = Utils.findRequiredViewAsType(source, R.id.tv_name_8, "field 'tv_name_8'", TextView.class);
    target.tv_des_1 = Utils.findRequiredViewAsType(source, R.id.tv_des_1, "field 'tv_des_1'", TextView.class);
    target.tv_des_2 = Utils.findRequiredViewAsType(source, R.id.tv_des_2, "field 'tv_des_2'", TextView.class);
    target.tv_des_3 = Utils.findRequiredViewAsType(source, R.id.tv_des_3, "field 'tv_des_3'", TextView.class);
    target.tv_des_4 = Utils.findRequiredViewAsType(source, R.id.tv_des_4, "field 'tv_des_4'", TextView.class);
    target.tv_des_5 = Utils.findRequiredViewAsType(source, R.id.tv_des_5, "field 'tv_des_5'", TextView.class);
    target.tv_des_6 = Utils.findRequiredViewAsType(source, R.id.tv_des_6, "field 'tv_des_6'", TextView.class);
    target.tv_des_7 = Utils.findRequiredViewAsType(source, R.id.tv_des_7, "field 'tv_des_7'", TextView.class);
    target.tv_des_8 = Utils.findRequiredViewAsType(source, R.id.tv_des_8, "field 'tv_des_8'", TextView.class);
    target.tv_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tv_price_1'", TextView.class);
    target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
    target.tv_price_3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tv_price_3'", TextView.class);
    target.tv_price_4 = Utils.findRequiredViewAsType(source, R.id.tv_price_4, "field 'tv_price_4'", TextView.class);
    target.tv_price_5 = Utils.findRequiredViewAsType(source, R.id.tv_price_5, "field 'tv_price_5'", TextView.class);
    target.tv_price_6 = Utils.findRequiredViewAsType(source, R.id.tv_price_6, "field 'tv_price_6'", TextView.class);
    target.tv_price_7 = Utils.findRequiredViewAsType(source, R.id.tv_price_7, "field 'tv_price_7'", TextView.class);
    target.tv_price_8 = Utils.findRequiredViewAsType(source, R.id.tv_price_8, "field 'tv_price_8'", TextView.class);
    target.tv_price_dis_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_1, "field 'tv_price_dis_1'", TextView.class);
    target.tv_price_dis_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_2, "field 'tv_price_dis_2'", TextView.class);
    target.tv_price_dis_3 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_3, "field 'tv_price_dis_3'", TextView.class);
    target.tv_price_dis_4 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_4, "field 'tv_price_dis_4'", TextView.class);
    target.tv_price_dis_5 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_5, "field 'tv_price_dis_5'", TextView.class);
    target.tv_price_dis_6 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_6, "field 'tv_price_dis_6'", TextView.class);
    target.tv_price_dis_7 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_7, "field 'tv_price_dis_7'", TextView.class);
    target.tv_price_dis_8 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_8, "field 'tv_price_dis_8'", TextView.class);
    target.iv_check_1 = Utils.findRequiredViewAsType(source, R.id.iv_check_1, "field 'iv_check_1'", ImageView.class);
    target.iv_check_2 = Utils.findRequiredViewAsType(source, R.id.iv_check_2, "field 'iv_check_2'", ImageView.class);
    target.iv_check_3 = Utils.findRequiredViewAsType(source, R.id.iv_check_3, "field 'iv_check_3'", ImageView.class);
    target.iv_check_4 = Utils.findRequiredViewAsType(source, R.id.iv_check_4, "field 'iv_check_4'", ImageView.class);
    target.iv_check_5 = Utils.findRequiredViewAsType(source, R.id.iv_check_5, "field 'iv_check_5'", ImageView.class);
    target.iv_check_6 = Utils.findRequiredViewAsType(source, R.id.iv_check_6, "field 'iv_check_6'", ImageView.class);
    target.iv_check_7 = Utils.findRequiredViewAsType(source, R.id.iv_check_7, "field 'iv_check_7'", ImageView.class);
    target.iv_check_8 = Utils.findRequiredViewAsType(source, R.id.iv_check_8, "field 'iv_check_8'", ImageView.class);
    // This view is bound only for its click, so the untyped lookup is used and the description
    // names the method; a missing id still throws.
    View view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onActivationCodeClick'");
    tv_right_text = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives while an earlier one is
    // still pending, so a rapid double tap calls onActivationCodeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Goes through the captured constructor parameter rather than this.target, so it would
        // still reach the activity after unbind clears the field; removing the listener in unbind
        // is what stops that.
        target.onActivationCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the check and all the clearing below work on one snapshot.
    BuyPackageInfoActivity target = this.target;
    // A second unbind call fails here, before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call sees the binding as already released.
    this.target = null;

    // Nulling every field drops the activity's references into the view tree; activity code that
    // runs after unbind must expect these fields to be null.
    target.tv_privacy_agreement = null;
    target.btn_pay = null;
    target.ll_discount = null;
    target.tv_discount_salse = null;
    target.layout_five_device = null;
    target.layout_row_1 = null;
    target.layout_row_2 = null;
    target.layout_row_3 = null;
    target.layout_row_4 = null;
    target.layout_package_1 = null;
    target.layout_package_2 = null;
    target.layout_package_3 = null;
    target.layout_package_4 = null;
    target.layout_package_5 = null;
    target.layout_package_6 = null;
    target.layout_package_7 = null;
    target.layout_package_8 = null;
    target.tv_name_1 = null;
    target.tv_name_2 = null;
    target.tv_name_3 = null;
    target.tv_name_4 = null;
    target.tv_name_5 = null;
    target.tv_name_6 = null;
    target.tv_name_7 = null;
    target.tv_name_8 = null;
    target.tv_des_1 = null;
    target.tv_des_2 = null;
    target.tv_des_3 = null;
    target.tv_des_4 = null;
    target.tv_des_5 = null;
    target.tv_des_6 = null;
    target.tv_des_7 = null;
    target.tv_des_8 = null;
    target.tv_price_1 = null;
    target.tv_price_2 = null;
    target.tv_price_3 = null;
    target.tv_price_4 = null;
    target.tv_price_5 = null;
    target.tv_price_6 = null;
    target.tv_price_7 = null;
    target.tv_price_8 = null;
    target.tv_price_dis_1 = null;
    target.tv_price_dis_2 = null;
    target.tv_price_dis_3 = null;
    target.tv_price_dis_4 = null;
    target.tv_price_dis_5 = null;
    target.tv_price_dis_6 = null;
    target.tv_price_dis_7 = null;
    target.tv_price_dis_8 = null;
    target.iv_check_1 = null;
    target.iv_check_2 = null;
    target.iv_check_3 = null;
    target.iv_check_4 = null;
    target.iv_check_5 = null;
    target.iv_check_6 = null;
    target.iv_check_7 = null;
    target.iv_check_8 = null;

    // Removing the listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    tv_right_text.setOnClickListener(null);
    tv_right_text = null;

    // The base binding is released last, the reverse of construction, where super ran first.
    super.unbind();
  }
}
