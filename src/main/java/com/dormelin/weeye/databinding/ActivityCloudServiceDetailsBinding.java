/*
 * Binds the cloud service details screen, built from R.layout.activity_cloud_service_details with
 * a LinearLayout root. bind looks up thirteen required ids in a fixed order, wraps the tool_bar
 * view in a nested ActivityActionbarBinding as soon as it is found, and constructs the binding
 * only when every lookup succeeds. Some fields are matched to ids whose names differ from the
 * field names, so the lookups in bind are the reliable map from field to layout element.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityCloudServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the tool bar; its child views are reached through it.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvServiceDevice;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceTime;

  /**
   * Holds the view with id tv_refund_review; this field and the five after it are tied to their
   * ids only by the lookups in bind.
   */
  @NonNull
  public final TextView left1Text;

  /**
   * Holds the view with id tv_refund_revoke.
   */
  @NonNull
  public final TextView right1Text;

  /**
   * Holds the view with id tv_refund_tip.
   */
  @NonNull
  public final TextView left2Text;

  /**
   * Holds the view with id tv_refund.
   */
  @NonNull
  public final TextView packageSubText;

  /**
   * Holds the view with id tv_subscription_cancelled.
   */
  @NonNull
  public final TextView freeTrialText;

  /**
   * Holds the view with id btn_cancel_subscription.
   */
  @NonNull
  public final TextView subscribeButton;

  private ActivityCloudServiceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBind, @NonNull ImageView ivServiceIcon,
      @NonNull RecyclerView recyclerView, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvServiceDevice, @NonNull TextView tvServiceName,
      @NonNull TextView tvServiceTime, @NonNull TextView left1Text, @NonNull TextView right1Text,
      @NonNull TextView left2Text, @NonNull TextView packageSubText,
      @NonNull TextView freeTrialText, @NonNull TextView subscribeButton) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.ivServiceIcon = ivServiceIcon;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvServiceDevice = tvServiceDevice;
    this.tvServiceName = tvServiceName;
    this.tvServiceTime = tvServiceTime;
    this.left1Text = left1Text;
    this.right1Text = right1Text;
    this.left2Text = left2Text;
    this.packageSubText = packageSubText;
    this.freeTrialText = freeTrialText;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately so that bind
    // receives the layout's LinearLayout root.
    View root = inflater.inflate(R.layout.activity_cloud_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudServiceDetailsBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_bind;
      TextView btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.iv_service_icon;
      ImageView ivServiceIcon = rootView.findViewById(id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Built before the remaining eight lookups run, so the nested binding already exists when a
      // later id turns out to be missing; any exception it raises leaves bind without the
      // missing-id message.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_service_device;
      TextView tvServiceDevice = rootView.findViewById(id);
      if (tvServiceDevice == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_review;
      TextView left1Text = rootView.findViewById(id);
      if (left1Text == null) {
        break missingId;
      }

      id = R.id.tv_refund_revoke;
      TextView right1Text = rootView.findViewById(id);
      if (right1Text == null) {
        break missingId;
      }

      id = R.id.tv_refund_tip;
      TextView left2Text = rootView.findViewById(id);
      if (left2Text == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView packageSubText = rootView.findViewById(id);
      if (packageSubText == null) {
        break missingId;
      }

      id = R.id.tv_subscription_cancelled;
      TextView freeTrialText = rootView.findViewById(id);
      if (freeTrialText == null) {
        break missingId;
      }

      id = R.id.btn_cancel_subscription;
      TextView subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameters, since several of them share
      // the TextView type and a swap would still compile.
      return new ActivityCloudServiceDetailsBinding((LinearLayout) rootView, btnBind, ivServiceIcon,
          recyclerView, binding_toolBar, tvServiceDevice, tvServiceName, tvServiceTime, left1Text,
          right1Text, left2Text, packageSubText, freeTrialText, subscribeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
