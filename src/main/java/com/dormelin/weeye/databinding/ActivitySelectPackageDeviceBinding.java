/*
 * Collects typed references to the twenty-four required child views of a layout rooted at a
 * RelativeLayout. Callers either get a binding from inflate, which builds the tree and passes its
 * root to bind, or call bind on a tree they already have. bind checks each id in field order and
 * throws at the first absent one, so a binding exists only when all twenty-four are present.
 * top_view is wrapped in an ActivityActionbarBinding. tv_plan_des and tv_plan_name are looked up
 * as MarqueeTextView and AdaptiveTextView, so the layout must give those ids those classes.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.widget.AdaptiveTextView;
import com.fenrofen.base.view.widget.MarqueeTextView;
import com.dormelin.weeye.R;

public final class ActivitySelectPackageDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CardView cvPlan;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final CardView layoutDevice;

  @NonNull
  public final LinearLayout layoutDeviceNumber;

  @NonNull
  public final LinearLayout layoutRound;

  @NonNull
  public final CardView layoutTotal;

  @NonNull
  public final RelativeLayout llNull;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RecyclerView recyclerViewPayment;

  @NonNull
  public final RecyclerView rvAlarm;

  /**
   * Holds the binding built from the top_view child rather than the view itself.
   */
  @NonNull
  public final ActivityActionbarBinding topView;

  @NonNull
  public final TextView tvCloudPrice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvPackageType;

  /**
   * Typed as MarqueeTextView, so the view under tv_plan_des must be that class or a subclass; a
   * plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvPlanDes;

  /**
   * Same rule as the field above: tv_plan_name must be an AdaptiveTextView, or bind fails on the
   * implicit cast.
   */
  @NonNull
  public final AdaptiveTextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanPriceDes;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvServerNumber;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without checks of its own.
   */
  private ActivitySelectPackageDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPay, @NonNull CardView cvPlan, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivReduce, @NonNull CardView layoutDevice,
      @NonNull LinearLayout layoutDeviceNumber, @NonNull LinearLayout layoutRound,
      @NonNull CardView layoutTotal, @NonNull RelativeLayout llNull, @NonNull LinearLayout llView,
      @NonNull RecyclerView recyclerViewPayment, @NonNull RecyclerView rvAlarm,
      @NonNull ActivityActionbarBinding topView, @NonNull TextView tvCloudPrice,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceTitle,
      @NonNull TextView tvPackageType, @NonNull MarqueeTextView tvPlanDes,
      @NonNull AdaptiveTextView tvPlanName, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvPlanPriceDes, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvServerNumber) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cvPlan = cvPlan;
    this.ivAdd = ivAdd;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivReduce = ivReduce;
    this.layoutDevice = layoutDevice;
    this.layoutDeviceNumber = layoutDeviceNumber;
    this.layoutRound = layoutRound;
    this.layoutTotal = layoutTotal;
    this.llNull = llNull;
    this.llView = llView;
    this.recyclerViewPayment = recyclerViewPayment;
    this.rvAlarm = rvAlarm;
    this.topView = topView;
    this.tvCloudPrice = tvCloudPrice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvPackageType = tvPackageType;
    this.tvPlanDes = tvPlanDes;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanPriceDes = tvPlanPriceDes;
    this.tvPlanTitle = tvPlanTitle;
    this.tvServerNumber = tvServerNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPackageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params from a container until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPackageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_package_device, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPackageDeviceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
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

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivReduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.layoutDevice;
      CardView layoutDevice = rootView.findViewById(id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layoutDeviceNumber;
      LinearLayout layoutDeviceNumber = rootView.findViewById(id);
      if (layoutDeviceNumber == null) {
        break missingId;
      }

      id = R.id.layout_round;
      LinearLayout layoutRound = rootView.findViewById(id);
      if (layoutRound == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      CardView layoutTotal = rootView.findViewById(id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.ll_null;
      RelativeLayout llNull = rootView.findViewById(id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.recycler_view_payment;
      RecyclerView recyclerViewPayment = rootView.findViewById(id);
      if (recyclerViewPayment == null) {
        break missingId;
      }

      id = R.id.rv_alarm;
      RecyclerView rvAlarm = rootView.findViewById(id);
      if (rvAlarm == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Fetched as a plain View because only the nested binding uses it. If it is missing, bind
      // stops here, before tv_cloud_price and any later id is checked.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the nested binding exists even if a later id turns
      // out to be missing and the throw discards it.
      ActivityActionbarBinding binding_topView = ActivityActionbarBinding.bind(topView);

      id = R.id.tv_cloud_price;
      TextView tvCloudPrice = rootView.findViewById(id);
      if (tvCloudPrice == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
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
      // The assignment casts the result of findViewById to MarqueeTextView, so a view of another
      // class under this id throws ClassCastException rather than taking the missing-view path.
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

      id = R.id.tvServerNumber;
      TextView tvServerNumber = rootView.findViewById(id);
      if (tvServerNumber == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails here with
      // ClassCastException after all twenty-four lookups pass.
      return new ActivitySelectPackageDeviceBinding((RelativeLayout) rootView, btnPay, cvPlan, ivAdd,
          ivDeviceIcon, ivReduce, layoutDevice, layoutDeviceNumber, layoutRound, layoutTotal,
          llNull, llView, recyclerViewPayment, rvAlarm, binding_topView, tvCloudPrice,
          tvDeviceName, tvDeviceTitle, tvPackageType, tvPlanDes, tvPlanName, tvPlanPrice,
          tvPlanPriceDes, tvPlanTitle, tvServerNumber);
    }
    // For example, with btn_pay present but cv_plan absent, id equals R.id.cv_plan, and
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
