/*
 * Gives the SIM error screen typed, final references to its image, row-container and text views,
 * plus the nested action-bar binding for its tool_bar include. inflate loads
 * activity_scan_code_sim_error and hands the root to bind, the only path to the private
 * constructor. bind searches the inflated tree for all seventeen required ids in declaration
 * order. The first id that is not found stops binding with a NullPointerException that carries
 * that id's resource name, so a partly bound object is never returned.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityScanCodeSimErrorBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout. Binding a view whose root is of another
   * type throws ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSim;

  @NonNull
  public final ImageView ivSimActive;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final RelativeLayout rlSim;

  @NonNull
  public final RelativeLayout rlSimActive;

  @NonNull
  public final RelativeLayout rlTraffic;

  @NonNull
  public final RelativeLayout rlTwo;

  /**
   * This field holds the nested binding for the included action bar, not a raw View, so code
   * reaches the bar's children through toolBar's own fields.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvSim;

  @NonNull
  public final TextView tvSimActive;

  @NonNull
  public final TextView tvSimActiveDetail;

  @NonNull
  public final TextView tvSimDetail;

  @NonNull
  public final TextView tvTraffic;

  @NonNull
  public final TextView tvTrafficDetailTwo;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvTwoDetail;

  /**
   * The constructor only stores its arguments, and it is private so that it is reached only from
   * bind after every lookup has succeeded.
   */
  private ActivityScanCodeSimErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSim, @NonNull ImageView ivSimActive, @NonNull ImageView ivTraffic,
      @NonNull ImageView ivTwo, @NonNull RelativeLayout rlSim, @NonNull RelativeLayout rlSimActive,
      @NonNull RelativeLayout rlTraffic, @NonNull RelativeLayout rlTwo,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvSim,
      @NonNull TextView tvSimActive, @NonNull TextView tvSimActiveDetail,
      @NonNull TextView tvSimDetail, @NonNull TextView tvTraffic,
      @NonNull TextView tvTrafficDetailTwo, @NonNull TextView tvTwo,
      @NonNull TextView tvTwoDetail) {
    this.rootView = rootView;
    this.ivSim = ivSim;
    this.ivSimActive = ivSimActive;
    this.ivTraffic = ivTraffic;
    this.ivTwo = ivTwo;
    this.rlSim = rlSim;
    this.rlSimActive = rlSimActive;
    this.rlTraffic = rlTraffic;
    this.rlTwo = rlTwo;
    this.toolBar = toolBar;
    this.tvSim = tvSim;
    this.tvSimActive = tvSimActive;
    this.tvSimActiveDetail = tvSimActiveDetail;
    this.tvSimDetail = tvSimDetail;
    this.tvTraffic = tvTraffic;
    this.tvTrafficDetailTwo = tvTrafficDetailTwo;
    this.tvTwo = tvTwo;
    this.tvTwoDetail = tvTwoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeSimErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the inflated root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeSimErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the inflater uses it to build the root's layout params, but
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_scan_code_sim_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeSimErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Views are looked up by id anywhere under rootView, not only among its direct children. For
    // example, if iv_two and tv_two_detail are both missing, the break at iv_two fires first and
    // only that id is named.
    missingId: {
      id = R.id.iv_sim;
      ImageView ivSim = rootView.findViewById(id);
      if (ivSim == null) {
        break missingId;
      }

      id = R.id.iv_sim_active;
      ImageView ivSimActive = rootView.findViewById(id);
      if (ivSimActive == null) {
        break missingId;
      }

      id = R.id.iv_traffic;
      ImageView ivTraffic = rootView.findViewById(id);
      if (ivTraffic == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.rl_sim;
      RelativeLayout rlSim = rootView.findViewById(id);
      if (rlSim == null) {
        break missingId;
      }

      id = R.id.rl_sim_active;
      RelativeLayout rlSimActive = rootView.findViewById(id);
      if (rlSimActive == null) {
        break missingId;
      }

      id = R.id.rl_traffic;
      RelativeLayout rlTraffic = rootView.findViewById(id);
      if (rlTraffic == null) {
        break missingId;
      }

      id = R.id.rl_two;
      RelativeLayout rlTwo = rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // This runs only after tool_bar was found, so the action-bar binding is always given a
      // non-null view.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_sim;
      TextView tvSim = rootView.findViewById(id);
      if (tvSim == null) {
        break missingId;
      }

      id = R.id.tv_sim_active;
      TextView tvSimActive = rootView.findViewById(id);
      if (tvSimActive == null) {
        break missingId;
      }

      id = R.id.tv_sim_active_detail;
      TextView tvSimActiveDetail = rootView.findViewById(id);
      if (tvSimActiveDetail == null) {
        break missingId;
      }

      id = R.id.tv_sim_detail;
      TextView tvSimDetail = rootView.findViewById(id);
      if (tvSimDetail == null) {
        break missingId;
      }

      id = R.id.tv_traffic;
      TextView tvTraffic = rootView.findViewById(id);
      if (tvTraffic == null) {
        break missingId;
      }

      id = R.id.tv_traffic_detail_two;
      TextView tvTrafficDetailTwo = rootView.findViewById(id);
      if (tvTrafficDetailTwo == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_two_detail;
      TextView tvTwoDetail = rootView.findViewById(id);
      if (tvTwoDetail == null) {
        break missingId;
      }

      return new ActivityScanCodeSimErrorBinding((ConstraintLayout) rootView, ivSim, ivSimActive,
          ivTraffic, ivTwo, rlSim, rlSimActive, rlTraffic, rlTwo, binding_toolBar, tvSim,
          tvSimActive, tvSimActiveDetail, tvSimDetail, tvTraffic, tvTrafficDetailTwo, tvTwo,
          tvTwoDetail);
    }
    // id still holds the failed lookup here. getResourceName expands it to a full name of the form
    // package:id/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
