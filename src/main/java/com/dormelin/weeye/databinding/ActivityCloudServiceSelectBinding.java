/*
 * Binds the views of the activity_cloud_service_select layout to typed final fields. Both inflate
 * methods end in bind, which looks up each required id in a fixed order and wraps the tool_bar
 * view in an ActivityActionbarBinding. It builds the binding only when every lookup returns a view
 * and otherwise throws an exception naming the first missing id.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

/**
 * Every field is final and non-null once constructed; the root is a RelativeLayout, and
 * layoutBottom is a LinearLayout here, unlike the RelativeLayout of the same id in the plan
 * binding.
 */
public final class ActivityCloudServiceSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutSubscribe;

  @NonNull
  public final ConstraintLayout layoutYear;

  /**
   * Holds a nested binding for the view found under R.id.tool_bar, not the view itself.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvSubscribePrice;

  @NonNull
  public final TextView tvYearMonthPrice;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * Reachable only through bind, which has null-checked every argument; the parameter order must
   * match the call at the end of bind.
   */
  private ActivityCloudServiceSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull ImageView ivAdd, @NonNull ImageView ivReduce,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutSubscribe,
      @NonNull ConstraintLayout layoutYear, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvDiscount, @NonNull TextView tvMonthTitle, @NonNull TextView tvNumber,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvSubscribePrice,
      @NonNull TextView tvYearMonthPrice, @NonNull TextView tvYearPrice,
      @NonNull TextView tvYearTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.layoutBottom = layoutBottom;
    this.layoutSubscribe = layoutSubscribe;
    this.layoutYear = layoutYear;
    this.toolBar = toolBar;
    this.tvDiscount = tvDiscount;
    this.tvMonthTitle = tvMonthTitle;
    this.tvNumber = tvNumber;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvSubscribePrice = tvSubscribePrice;
    this.tvYearMonthPrice = tvYearMonthPrice;
    this.tvYearPrice = tvYearPrice;
    this.tvYearTitle = tvYearTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudServiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudServiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the return value the inflated
    // layout rather than the parent; parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_cloud_service_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudServiceSelectBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it holds the id of the first view not found.
    int id;
    // A failed lookup breaks out of this block to the exception below; the only normal exit is the
    // return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_subscribe;
      // The search covers all descendants of rootView; a view of the wrong class passes the null
      // check but throws ClassCastException on the implicit cast.
      TextView btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutSubscribe;
      ConstraintLayout layoutSubscribe = rootView.findViewById(id);
      if (layoutSubscribe == null) {
        break missingId;
      }

      id = R.id.layoutYear;
      ConstraintLayout layoutYear = rootView.findViewById(id);
      if (layoutYear == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Kept as a plain View because it is wrapped by ActivityActionbarBinding.bind rather than
      // stored directly.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_month_title;
      TextView tvMonthTitle = rootView.findViewById(id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_price;
      TextView tvSubscribePrice = rootView.findViewById(id);
      if (tvSubscribePrice == null) {
        break missingId;
      }

      id = R.id.tv_year_month_price;
      TextView tvYearMonthPrice = rootView.findViewById(id);
      if (tvYearMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      TextView tvYearPrice = rootView.findViewById(id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_title;
      TextView tvYearTitle = rootView.findViewById(id);
      if (tvYearTitle == null) {
        break missingId;
      }

      // bind accepts only a RelativeLayout root; any other root throws ClassCastException here
      // after all lookups have passed.
      return new ActivityCloudServiceSelectBinding((RelativeLayout) rootView, btnSubscribe, ivAdd,
          ivReduce, layoutBottom, layoutSubscribe, layoutYear, binding_toolBar, tvDiscount,
          tvMonthTitle, tvNumber, tvPrivacyAgreement, tvSubscribePrice, tvYearMonthPrice,
          tvYearPrice, tvYearTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for the message; an id
    // unknown to rootView's resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
