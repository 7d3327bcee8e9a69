/*
 * Gives typed access to the twelve views of the activity_hunt_dev_link layout: image and text
 * views, a LinearLayout, a FrescoGifView and the included action bar. Both inflate overloads end
 * in bind, which resolves each view by id in a fixed order. It stops at the first absent view and
 * throws with that id's name, and otherwise returns an instance whose final fields never change.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.FrescoGifView;

public final class ActivityHuntDevLinkBinding implements ViewBinding {
  /**
   * Root; bind casts to RelativeLayout, so another root type throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLittleCloud;

  @NonNull
  public final ImageView ivLittleInit;

  @NonNull
  public final ImageView ivLittleSearch;

  /**
   * Typed as a TextView, the type bind looks it up as under id iv_play_sound.
   */
  @NonNull
  public final TextView ivPlaySound;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llChooseAddDev;

  /**
   * Found under id loading as a FrescoGifView; the assignment in bind fails with a
   * ClassCastException if the layout holds another type there.
   */
  @NonNull
  public final FrescoGifView loading;

  /**
   * Binding of the included action bar, not the raw view with id tool_bar.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvConnectInit;

  @NonNull
  public final TextView tvConnectWifi;

  @NonNull
  public final TextView tvPowerOnDes;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: only bind creates instances, and only after all twelve views are non-null.
   */
  private ActivityHuntDevLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLittleCloud, @NonNull ImageView ivLittleInit,
      @NonNull ImageView ivLittleSearch, @NonNull TextView ivPlaySound, @NonNull ImageView ivScan,
      @NonNull LinearLayout llChooseAddDev, @NonNull FrescoGifView loading,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvConnectInit,
      @NonNull TextView tvConnectWifi, @NonNull TextView tvPowerOnDes, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLittleCloud = ivLittleCloud;
    this.ivLittleInit = ivLittleInit;
    this.ivLittleSearch = ivLittleSearch;
    this.ivPlaySound = ivPlaySound;
    this.ivScan = ivScan;
    this.llChooseAddDev = llChooseAddDev;
    this.loading = loading;
    this.toolBar = toolBar;
    this.tvConnectInit = tvConnectInit;
    this.tvConnectWifi = tvConnectWifi;
    this.tvPowerOnDes = tvPowerOnDes;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntDevLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntDevLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, addView attaches the
    // root afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_hunt_dev_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntDevLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found; with
    // twelve checks in this order, an absent iv_little_cloud is reported even if later views are
    // also missing.
    missingId: {
      id = R.id.iv_little_cloud;
      ImageView ivLittleCloud = rootView.findViewById(id);
      if (ivLittleCloud == null) {
        break missingId;
      }

      id = R.id.iv_little_init;
      ImageView ivLittleInit = rootView.findViewById(id);
      if (ivLittleInit == null) {
        break missingId;
      }

      id = R.id.iv_little_search;
      ImageView ivLittleSearch = rootView.findViewById(id);
      if (ivLittleSearch == null) {
        break missingId;
      }

      id = R.id.iv_play_sound;
      TextView ivPlaySound = rootView.findViewById(id);
      if (ivPlaySound == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_choose_add_dev;
      LinearLayout llChooseAddDev = rootView.findViewById(id);
      if (llChooseAddDev == null) {
        break missingId;
      }

      id = R.id.loading;
      FrescoGifView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Built as soon as the tool bar view is found, before the four text views after it are
      // checked.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_connect_init;
      TextView tvConnectInit = rootView.findViewById(id);
      if (tvConnectInit == null) {
        break missingId;
      }

      id = R.id.tv_connect_wifi;
      TextView tvConnectWifi = rootView.findViewById(id);
      if (tvConnectWifi == null) {
        break missingId;
      }

      id = R.id.tv_power_on_des;
      TextView tvPowerOnDes = rootView.findViewById(id);
      if (tvPowerOnDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityHuntDevLinkBinding((RelativeLayout) rootView, ivLittleCloud, ivLittleInit,
          ivLittleSearch, ivPlaySound, ivScan, llChooseAddDev, loading, binding_toolBar,
          tvConnectInit, tvConnectWifi, tvPowerOnDes, tvTime);
    }
    // Example: if all views up to tv_connect_wifi exist but tv_power_on_des does not, id is
    // R.id.tv_power_on_des here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
