/*
 * Binds the fragment_battery_manager layout, which holds two MPAndroidChart LineChart views plus
 * LinearLayouts and TextViews, to public final fields. inflate builds the view tree and passes it
 * to bind; bind looks up all fourteen children in a fixed order and only then calls the private
 * constructor, so a caller never holds a partly filled binding. The first child that is not found
 * makes bind throw a NullPointerException that names its id.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.dormelin.weeye.R;

public final class FragmentBatteryManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types must match the views in the layout: bind assigns findViewById's result to a
   * LineChart, so a different view type with id lcv_battery would throw ClassCastException there.
   */
  @NonNull
  public final LineChart lcvBattery;

  @NonNull
  public final LineChart lcvWifi;

  @NonNull
  public final LinearLayout llAc;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llMc;

  @NonNull
  public final LinearLayout llPt;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final LinearLayout llWt;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvPt;

  @NonNull
  public final TextView tvWt;

  /**
   * Takes the fourteen children in the same order bind finds them and does no checks of its own.
   */
  private FragmentBatteryManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lcvBattery, @NonNull LineChart lcvWifi, @NonNull LinearLayout llAc,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llMc, @NonNull LinearLayout llPt,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTimes, @NonNull LinearLayout llWifi,
      @NonNull LinearLayout llWt, @NonNull TextView tvAc, @NonNull TextView tvMc,
      @NonNull TextView tvPt, @NonNull TextView tvWt) {
    this.rootView = rootView;
    this.lcvBattery = lcvBattery;
    this.lcvWifi = lcvWifi;
    this.llAc = llAc;
    this.llBattery = llBattery;
    this.llMc = llMc;
    this.llPt = llPt;
    this.llTime = llTime;
    this.llTimes = llTimes;
    this.llWifi = llWifi;
    this.llWt = llWt;
    this.tvAc = tvAc;
    this.tvMc = tvMc;
    this.tvPt = tvPt;
    this.tvWt = tvWt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; to show the result, the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view; the
    // parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_battery_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryManagerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first, so the break carries the failing id out of the block.
    // Example: if ll_times is absent, the seven lookups from lcv_battery to ll_time succeed, id
    // equals R.id.ll_times at the break, and ll_wifi through tv_wt are never looked up.
    missingId: {
      id = R.id.lcv_battery;
      LineChart lcvBattery = rootView.findViewById(id);
      if (lcvBattery == null) {
        break missingId;
      }

      id = R.id.lcv_wifi;
      LineChart lcvWifi = rootView.findViewById(id);
      if (lcvWifi == null) {
        break missingId;
      }

      id = R.id.ll_ac;
      LinearLayout llAc = rootView.findViewById(id);
      if (llAc == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = rootView.findViewById(id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_mc;
      LinearLayout llMc = rootView.findViewById(id);
      if (llMc == null) {
        break missingId;
      }

      id = R.id.ll_pt;
      LinearLayout llPt = rootView.findViewById(id);
      if (llPt == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_times;
      LinearLayout llTimes = rootView.findViewById(id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = rootView.findViewById(id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.ll_wt;
      LinearLayout llWt = rootView.findViewById(id);
      if (llWt == null) {
        break missingId;
      }

      id = R.id.tv_ac;
      TextView tvAc = rootView.findViewById(id);
      if (tvAc == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = rootView.findViewById(id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_pt;
      TextView tvPt = rootView.findViewById(id);
      if (tvPt == null) {
        break missingId;
      }

      id = R.id.tv_wt;
      TextView tvWt = rootView.findViewById(id);
      if (tvWt == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the root view is a LinearLayout.
      return new FragmentBatteryManagerBinding((LinearLayout) rootView, lcvBattery, lcvWifi, llAc,
          llBattery, llMc, llPt, llTime, llTimes, llWifi, llWt, tvAc, tvMc, tvPt, tvWt);
    }
    // Runs only after a break; the name is in package:type/entry form, such as one ending in
    // id/ll_times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
