/*
 * Binds the device-to-order layout, whose RelativeLayout root contains two RelativeLayout
 * sections, a RecyclerView, an included tool bar and two text views, to typed fields. inflate
 * builds the tree and passes it to bind. bind checks the six required ids in order, throws on the
 * first absent one, and otherwise constructs the instance. The included tool bar sits under the id
 * top_view and is exposed as a nested binding in topView.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityBindDeviceToOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llNull;

  @NonNull
  public final RelativeLayout llView;

  @NonNull
  public final RecyclerView rvAlarm;

  /**
   * Holds the nested binding for the included bar found under top_view, not the raw View.
   */
  @NonNull
  public final ActivityActionbarBinding topView;

  @NonNull
  public final TextView tvBindSelect;

  @NonNull
  public final TextView tvBindTip;

  private ActivityBindDeviceToOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llNull, @NonNull RelativeLayout llView,
      @NonNull RecyclerView rvAlarm, @NonNull ActivityActionbarBinding topView,
      @NonNull TextView tvBindSelect, @NonNull TextView tvBindTip) {
    this.rootView = rootView;
    this.llNull = llNull;
    this.llView = llView;
    this.rvAlarm = rvAlarm;
    this.topView = topView;
    this.tvBindSelect = tvBindSelect;
    this.tvBindTip = tvBindTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindDeviceToOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDeviceToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. It is added to parent only afterwards, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_device_to_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDeviceToOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: every one of the six null checks breaks to the throw below, leaving id on the
    // view that failed.
    missingId: {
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

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      // Wraps the found bar in its own binding before the two text views are looked up.
      ActivityActionbarBinding binding_topView = ActivityActionbarBinding.bind(topView);

      id = R.id.tv_bind_select;
      TextView tvBindSelect = rootView.findViewById(id);
      if (tvBindSelect == null) {
        break missingId;
      }

      id = R.id.tv_bind_tip;
      TextView tvBindTip = rootView.findViewById(id);
      if (tvBindTip == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException
      // even though all six children were found.
      return new ActivityBindDeviceToOrderBinding((RelativeLayout) rootView, llNull, llView, rvAlarm,
          binding_topView, tvBindSelect, tvBindTip);
    }
    // Only the first missing id in lookup order is reported. For example, with rv_alarm and
    // tv_bind_tip both absent, the message names rv_alarm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
