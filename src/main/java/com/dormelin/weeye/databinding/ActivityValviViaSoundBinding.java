/*
 * Binds the activity_pet_feed_sound layout: a center image, a container, a RoundProgressBar, a
 * RecyclerView, two TextViews and the included toolbar. The inflate overloads create the tree and
 * delegate to bind. bind resolves the seven ids in declaration order and turns the toolbar view
 * into an ActivityActionbarBinding. It either returns a complete instance or throws an error
 * naming the first id it could not find. Callers reach the RelativeLayout root only through
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.dormelin.weeye.R;

public final class ActivityValviViaSoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final RoundProgressBar rpbCountdown;

  @NonNull
  public final RecyclerView rvSoundList;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTips;

  /**
   * The private constructor means these fields are set only from bind, after every lookup has
   * succeeded; the final fields cannot be reassigned, though the views they point to can still be
   * changed.
   */
  private ActivityValviViaSoundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCenter, @NonNull LinearLayout llRecord,
      @NonNull RoundProgressBar rpbCountdown, @NonNull RecyclerView rvSoundList,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRecordTips) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.llRecord = llRecord;
    this.rpbCountdown = rpbCountdown;
    this.rvSoundList = rvSoundList;
    this.toolBar = toolBar;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTips = tvRecordTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValviViaSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValviViaSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that it takes the parent's layout parameters;
    // addView then attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_pet_feed_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValviViaSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.rpb_countdown;
      // The assignment casts the result, so a view under rpb_countdown that is not a
      // RoundProgressBar throws ClassCastException instead of the missing-view
      // NullPointerException.
      RoundProgressBar rpbCountdown = rootView.findViewById(id);
      if (rpbCountdown == null) {
        break missingId;
      }

      id = R.id.rv_sound_list;
      RecyclerView rvSoundList = rootView.findViewById(id);
      if (rvSoundList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is converted before tv_record_time and tv_record_tips are checked, so a
      // failure inside the nested bind is raised first.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_record_time;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = rootView.findViewById(id);
      if (tvRecordTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, the type that getRoot returns.
      return new ActivityValviViaSoundBinding((RelativeLayout) rootView, ivCenter, llRecord,
          rpbCountdown, rvSoundList, binding_toolBar, tvRecordTime, tvRecordTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
