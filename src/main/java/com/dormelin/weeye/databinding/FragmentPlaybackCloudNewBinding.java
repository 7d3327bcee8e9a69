/*
 * Holds typed references to the root LinearLayout of the fragment_playback_cloud_new layout and to
 * eight views inside it. Both inflate overloads end in bind, and bind can also take a tree that
 * was inflated elsewhere. bind looks the views up in a fixed order and reaches the private
 * constructor only when all eight are found. Otherwise it throws and names the first absent id, so
 * a returned binding never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FragmentPlaybackCloudNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alarmMsgRecyclerview;

  @NonNull
  public final LinearLayout llCloudFeatures;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final RelativeLayout rlCloudStatus;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCloudDes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOpenCloud;

  /**
   * Private, so instances come only from bind; it stores the references without checking them.
   */
  private FragmentPlaybackCloudNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alarmMsgRecyclerview, @NonNull LinearLayout llCloudFeatures,
      @NonNull LinearLayout llSelectDate, @NonNull RelativeLayout rlCloudStatus,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCloudDes,
      @NonNull TextView tvDate, @NonNull TextView tvOpenCloud) {
    this.rootView = rootView;
    this.alarmMsgRecyclerview = alarmMsgRecyclerview;
    this.llCloudFeatures = llCloudFeatures;
    this.llSelectDate = llSelectDate;
    this.rlCloudStatus = rlCloudStatus;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCloudDes = tvCloudDes;
    this.tvDate = tvDate;
    this.tvOpenCloud = tvOpenCloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackCloudNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackCloudNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters for the root. That keeps
    // root as the layout's own top view, which is what bind needs, rather than the parent that
    // attaching would return.
    View root = inflater.inflate(R.layout.fragment_playback_cloud_new, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. If ll_select_date and tv_date are both
   * absent, the break at ll_select_date fires first and tv_date is never looked up.
   */
  @NonNull
  public static FragmentPlaybackCloudNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.alarm_msg_recyclerview;
      RecyclerView alarmMsgRecyclerview = rootView.findViewById(id);
      if (alarmMsgRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_cloud_features;
      LinearLayout llCloudFeatures = rootView.findViewById(id);
      if (llCloudFeatures == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = rootView.findViewById(id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.rl_cloud_status;
      RelativeLayout rlCloudStatus = rootView.findViewById(id);
      if (rlCloudStatus == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cloud_des;
      TextView tvCloudDes = rootView.findViewById(id);
      if (tvCloudDes == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_open_cloud;
      TextView tvOpenCloud = rootView.findViewById(id);
      if (tvOpenCloud == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here instead.
      return new FragmentPlaybackCloudNewBinding((LinearLayout) rootView, alarmMsgRecyclerview,
          llCloudFeatures, llSelectDate, rlCloudStatus, swipeRefreshLayout, tvCloudDes, tvDate,
          tvOpenCloud);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName gives the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
