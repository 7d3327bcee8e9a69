/*
 * Turns the activity_photography_details layout into fifteen typed view references under a
 * RelativeLayout root. Both inflate overloads end in bind, which looks up each required id in a
 * fixed order inside a labelled block and builds the binding only if every one is found. When one
 * is absent, the block is left with id still holding that view's id, and bind throws a
 * NullPointerException naming it. A layout change therefore fails at inflation rather than at the
 * first use of a field.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

/**
 * View binding for activity_photography_details (PhotographyDetailsActivity: the waiting and the
 * filming time-lapse task); bind() checks each required view and fails with its resource name.
 */
@SuppressWarnings("unused")
public final class ActivityPhotographyDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancelTask;

  @NonNull
  public final TextView btnEnd;

  @NonNull
  public final TextView btnModifyTask;

  /**
   * ivTask is a Fresco SimpleDraweeView, so Fresco must be initialised before this layout is
   * inflated.
   */
  @NonNull
  public final SimpleDraweeView ivTask;

  @NonNull
  public final LinearLayout layoutFilming;

  @NonNull
  public final LinearLayout layoutWaitEffect;

  @NonNull
  public final TextView tvAutoExit;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFilming;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskName2;

  @NonNull
  public final TextView tvVideoDuration;

  private ActivityPhotographyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancelTask,
      @NonNull TextView btnEnd,
      @NonNull TextView btnModifyTask,
      @NonNull SimpleDraweeView ivTask,
      @NonNull LinearLayout layoutFilming,
      @NonNull LinearLayout layoutWaitEffect,
      @NonNull TextView tvAutoExit,
      @NonNull TextView tvDuration,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvFilming,
      @NonNull TextView tvIntervalTime,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskName2,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.btnCancelTask = btnCancelTask;
    this.btnEnd = btnEnd;
    this.btnModifyTask = btnModifyTask;
    this.ivTask = ivTask;
    this.layoutFilming = layoutFilming;
    this.layoutWaitEffect = layoutWaitEffect;
    this.tvAutoExit = tvAutoExit;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvFilming = tvFilming;
    this.tvIntervalTime = tvIntervalTime;
    this.tvStartTime = tvStartTime;
    this.tvTaskName = tvTaskName;
    this.tvTaskName2 = tvTaskName2;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotographyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotographyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated root (not the parent) comes back,
    // while parent still resolves the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_photography_details, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException. Because the root is added before bind runs, a missing view throws
    // after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotographyDetailsBinding bind(@NonNull View rootView) {
    // id carries the id being looked up out of the labelled block, so the failure path knows which
    // view was missing.
    int id;
    // Lookups run in this order and stop at the first miss. For example, if tv_end_time were
    // absent, the eight views before it are found, id is set to R.id.tv_end_time, and the break
    // skips the remaining lookups and the constructor call.
    missingId: {
      id = R.id.btn_cancel_task;
      TextView btnCancelTask = rootView.findViewById(id);
      if (btnCancelTask == null) {
        break missingId;
      }

      id = R.id.btn_end;
      TextView btnEnd = rootView.findViewById(id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_modify_task;
      TextView btnModifyTask = rootView.findViewById(id);
      if (btnModifyTask == null) {
        break missingId;
      }

      id = R.id.iv_task;
      SimpleDraweeView ivTask = rootView.findViewById(id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.layout_filming;
      LinearLayout layoutFilming = rootView.findViewById(id);
      if (layoutFilming == null) {
        break missingId;
      }

      id = R.id.layout_wait_effect;
      LinearLayout layoutWaitEffect = rootView.findViewById(id);
      if (layoutWaitEffect == null) {
        break missingId;
      }

      id = R.id.tv_auto_exit;
      TextView tvAutoExit = rootView.findViewById(id);
      if (tvAutoExit == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_filming;
      TextView tvFilming = rootView.findViewById(id);
      if (tvFilming == null) {
        break missingId;
      }

      id = R.id.tv_interval_time;
      TextView tvIntervalTime = rootView.findViewById(id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_name2;
      TextView tvTaskName2 = rootView.findViewById(id);
      if (tvTaskName2 == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the root to be a
      // RelativeLayout, matching the type getRoot returns.
      return new ActivityPhotographyDetailsBinding((RelativeLayout) rootView, btnCancelTask, btnEnd, btnModifyTask, ivTask, layoutFilming, layoutWaitEffect, tvAutoExit, tvDuration, tvEndTime, tvFilming, tvIntervalTime, tvStartTime, tvTaskName, tvTaskName2, tvVideoDuration);
    }
    // getResourceName gives the full package:id/name form, so the message names the view rather
    // than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException keeps the failure type of a null view while carrying the missing
    // view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
