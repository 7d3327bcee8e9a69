/*
 * Gives typed access to the thirteen required children of a layout rooted at a RelativeLayout.
 * These include two RecyclerViews, two plain View lines and an included action bar held as an
 * ActivityActionbarBinding. inflate builds the tree from R.layout.activity_select_package_service
 * and passes its root to bind. bind looks up each id in field order and throws at the first absent
 * one, naming it. All fields are final and set once in the private constructor.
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

public final class ActivitySelectPackageServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Matches the id SingleRecyclerView letter for letter, capital S included; it is still an
   * instance field, not a nested type.
   */
  @NonNull
  public final RecyclerView SingleRecyclerView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CardView layoutBottomPay;

  @NonNull
  public final LinearLayout layoutCloudVip;

  /**
   * Holds the binding made from layout_top_view, not the view itself.
   */
  @NonNull
  public final ActivityActionbarBinding layoutTopView;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final RecyclerView moreRecyclerView;

  /**
   * Typed only as View, so its lookup cannot fail on a cast; any view class under title_left_line
   * satisfies bind, and the same holds for titleRightLine.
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

  private ActivitySelectPackageServiceBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySelectPackageServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPackageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_package_service, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPackageServiceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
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
      View layoutTopView = rootView.findViewById(id);
      if (layoutTopView == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the layoutTopView field never holds a raw View.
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even after every lookup passes.
      return new ActivitySelectPackageServiceBinding((RelativeLayout) rootView, SingleRecyclerView,
          btnPay, layoutBottomPay, layoutCloudVip, binding_layoutTopView, llDiscount,
          moreRecyclerView, titleLeftLine, titleRightLine, tvDiscountSale, tvFiveDevice,
          tvPrivacyAgreement, tvVip);
    }
    // id names the first missing view in lookup order; for example, if both ll_discount and tv_vip
    // are absent, ll_discount is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
