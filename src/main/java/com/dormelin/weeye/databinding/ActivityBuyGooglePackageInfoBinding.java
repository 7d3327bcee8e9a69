/*
 * Binds the views of layout activity_buy_google_package_info to typed fields under a
 * RelativeLayout root. inflate builds the view tree and hands its root to bind, which looks up
 * thirteen views by id in a fixed order and throws on the first one absent. The view with id
 * layout_top_view is not kept itself: bind passes it to ActivityActionbarBinding.bind and stores
 * that nested binding in layoutTopView. The private constructor leaves bind as the only way to get
 * an instance.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityBuyGooglePackageInfoBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout only after all lookups pass, so a root of another
   * type throws ClassCastException at that last step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView SingleRecyclerView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CardView layoutBottomPay;

  @NonNull
  public final LinearLayout layoutCloudVip;

  /**
   * Holds the nested binding made from the layout_top_view view, not the view itself, so its inner
   * views are read through this object.
   */
  @NonNull
  public final ActivityActionbarBinding layoutTopView;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final RecyclerView moreRecyclerView;

  /**
   * Plain View fields: bind looks these two up without a narrower type.
   */
  @NonNull
  public final View titleLeftLine;

  @NonNull
  public final View titleRightLine;

  @NonNull
  public final TextView tvDiscountSale;

  @NonNull
  public final TextView tvFiveDevice;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvVip;

  private ActivityBuyGooglePackageInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView SingleRecyclerView, @NonNull TextView btnPay,
      @NonNull CardView layoutBottomPay, @NonNull LinearLayout layoutCloudVip,
      @NonNull ActivityActionbarBinding layoutTopView, @NonNull LinearLayout llDiscount,
      @NonNull RecyclerView moreRecyclerView, @NonNull View titleLeftLine,
      @NonNull View titleRightLine, @NonNull TextView tvDiscountSale, @NonNull TextView tvFiveDevice,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.SingleRecyclerView = SingleRecyclerView;
    this.btnPay = btnPay;
    this.layoutBottomPay = layoutBottomPay;
    this.layoutCloudVip = layoutCloudVip;
    this.layoutTopView = layoutTopView;
    this.llDiscount = llDiscount;
    this.moreRecyclerView = moreRecyclerView;
    this.titleLeftLine = titleLeftLine;
    this.titleRightLine = titleRightLine;
    this.tvDiscountSale = tvDiscountSale;
    this.tvFiveDevice = tvFiveDevice;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyGooglePackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyGooglePackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a given parent only supplies layout params, and the add, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_buy_google_package_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityBuyGooglePackageInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Views are checked in field order; the first null exits the block with id naming it, so views
    // after it go unchecked.
    missingId: {
      id = R.id.SingleRecyclerView;
      RecyclerView SingleRecyclerView = rootView.findViewById(id);
      if (SingleRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.layout_bottom_pay;
      CardView layoutBottomPay = rootView.findViewById(id);
      if (layoutBottomPay == null) {
        break missingId;
      }

      id = R.id.layout_cloud_vip;
      LinearLayout layoutCloudVip = rootView.findViewById(id);
      if (layoutCloudVip == null) {
        break missingId;
      }

      id = R.id.layout_top_view;
      // Only null-checked here; the nested bind below receives it before ll_discount is looked up,
      // so anything that call throws comes ahead of the later lookups.
      View layoutTopView = rootView.findViewById(id);
      if (layoutTopView == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_layoutTopView = ActivityActionbarBinding.bind(layoutTopView);

      id = R.id.ll_discount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.moreRecyclerView;
      RecyclerView moreRecyclerView = rootView.findViewById(id);
      if (moreRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_left_line;
      View titleLeftLine = rootView.findViewById(id);
      if (titleLeftLine == null) {
        break missingId;
      }

      id = R.id.title_right_line;
      View titleRightLine = rootView.findViewById(id);
      if (titleRightLine == null) {
        break missingId;
      }

      id = R.id.tv_discount_sale;
      TextView tvDiscountSale = rootView.findViewById(id);
      if (tvDiscountSale == null) {
        break missingId;
      }

      id = R.id.tv_five_device;
      TextView tvFiveDevice = rootView.findViewById(id);
      if (tvFiveDevice == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the nested binding, not the raw view,
      // fills the layoutTopView slot.
      return new ActivityBuyGooglePackageInfoBinding((RelativeLayout) rootView,
          SingleRecyclerView, btnPay, layoutBottomPay, layoutCloudVip, binding_layoutTopView,
          llDiscount, moreRecyclerView, titleLeftLine, titleRightLine, tvDiscountSale, tvFiveDevice,
          tvPrivacyAgreement, tvVip);
    }
    // The name has the form package:id/entry; a missing btn_pay, for example, gives a message
    // ending in id/btn_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
