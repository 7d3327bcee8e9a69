/*
 * Gives typed access to the views of the activity_choice_cloud_device layout, including custom
 * text widgets from the base library and the included top_view wrapped in an
 * ActivityActionbarBinding. inflate builds the layout from resources and hands its root to bind.
 * bind is the only caller of the private constructor and checks fifteen required views in a fixed
 * order. When any view is missing, bind throws a NullPointerException naming the first missing ID
 * instead of returning an instance. No state is kept beyond these final references.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.widget.AdaptiveTextView;
import com.fenrofen.base.view.widget.MarqueeTextView;
import com.dormelin.weeye.R;

public final class ActivityChoiceCloudDeviceBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the passed view to RelativeLayout only after every lookup
   * succeeds, so a root of another type is reported as ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView despite its name, so the layout may declare any TextView subclass for
   * btn_pay.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CardView cvPlan;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Typed as RelativeLayout, as is llView. bind assigns the findViewById result to this type, so
   * the layout must declare a RelativeLayout or subclass for ll_null and ll_view.
   */
  @NonNull
  public final RelativeLayout llNull;

  @NonNull
  public final RelativeLayout llView;

  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final ActivityActionbarBinding topView;

  @NonNull
  public final TextView tvCloudPrice;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvPackageType;

  /**
   * MarqueeTextView and AdaptiveTextView below are base-library widgets. A view with these IDs of
   * any other class fails with ClassCastException in bind.
   */
  @NonNull
  public final MarqueeTextView tvPlanDes;

  @NonNull
  public final AdaptiveTextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanPriceDes;

  @NonNull
  public final TextView tvPlanTitle;

  /**
   * Private; bind is the only caller and passes references only after confirming each is non-null.
   */
  private ActivityChoiceCloudDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPay, @NonNull CardView cvPlan, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout llNull, @NonNull RelativeLayout llView,
      @NonNull RecyclerView rvAlarm, @NonNull ActivityActionbarBinding topView,
      @NonNull TextView tvCloudPrice, @NonNull TextView tvDeviceTitle,
      @NonNull TextView tvPackageType, @NonNull MarqueeTextView tvPlanDes,
      @NonNull AdaptiveTextView tvPlanName, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvPlanPriceDes, @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cvPlan = cvPlan;
    this.ivCheck = ivCheck;
    this.llNull = llNull;
    this.llView = llView;
    this.rvAlarm = rvAlarm;
    this.topView = topView;
    this.tvCloudPrice = tvCloudPrice;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvPackageType = tvPackageType;
    this.tvPlanDes = tvPlanDes;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanPriceDes = tvPlanPriceDes;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root is created without parent-derived layout params and stays
   * unattached until the caller places it.
   */
  @NonNull
  public static ActivityChoiceCloudDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCloudDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the root that bind needs. Attaching is done by addView just below, and that call requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_choice_cloud_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each ID in turn. Given btn_pay and cv_plan present
   * but iv_check absent, the exception names iv_check even if later views are missing too.
   */
  @NonNull
  public static ActivityChoiceCloudDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cv_plan;
      CardView cvPlan = rootView.findViewById(id);
      if (cvPlan == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_null;
      RelativeLayout llNull = rootView.findViewById(id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.ll_view;
      RelativeLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.rv_alarm;
      RecyclerView rvAlarm = rootView.findViewById(id);
      if (rvAlarm == null) {
        break missingId;
      }

      // The included action bar is found by the top_view ID, not tool_bar, so it is stored in
      // topView.
      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      // Built only after top_view is confirmed non-null; an exception from
      // ActivityActionbarBinding.bind is not caught and leaves bind directly.
      ActivityActionbarBinding binding_topView = ActivityActionbarBinding.bind(topView);

      id = R.id.tv_cloud_price;
      TextView tvCloudPrice = rootView.findViewById(id);
      if (tvCloudPrice == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = rootView.findViewById(id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_type;
      TextView tvPackageType = rootView.findViewById(id);
      if (tvPackageType == null) {
        break missingId;
      }

      id = R.id.tv_plan_des;
      MarqueeTextView tvPlanDes = rootView.findViewById(id);
      if (tvPlanDes == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      AdaptiveTextView tvPlanName = rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = rootView.findViewById(id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_price_des;
      TextView tvPlanPriceDes = rootView.findViewById(id);
      if (tvPlanPriceDes == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = rootView.findViewById(id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the RelativeLayout cast of the root is
      // applied here.
      return new ActivityChoiceCloudDeviceBinding((RelativeLayout) rootView, btnPay, cvPlan,
          ivCheck, llNull, llView, rvAlarm, binding_topView, tvCloudPrice, tvDeviceTitle,
          tvPackageType, tvPlanDes, tvPlanName, tvPlanPrice, tvPlanPriceDes, tvPlanTitle);
    }
    // id still holds the ID whose lookup returned null; its full resource name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
