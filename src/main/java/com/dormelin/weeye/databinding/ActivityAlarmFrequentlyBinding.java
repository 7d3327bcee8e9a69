/*
 * Gives typed access to the 14 required views of the activity_alarm_frequently layout, whose root
 * is a ConstraintLayout. The layout has three sensitivity and scene rows, each with an ImageView
 * and TextViews, plus a bottom area with a feedback text. The inflate methods produce the root
 * view and pass it to bind. bind looks each id up in a fixed order, wraps tool_bar in an
 * ActivityActionbarBinding, and returns an instance only if every lookup succeeds. A missing id
 * stops the lookups at once and throws with that id's resource name. All fields are final and
 * assigned once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

/**
 * Instances come only from bind, so a caller holding one can use any field without a null check.
 */
public final class ActivityAlarmFrequentlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetectionSensitivity;

  @NonNull
  public final ImageView ivFrequentlyScence;

  @NonNull
  public final ImageView ivNoiseSensitivity;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDetectionSensitivity;

  @NonNull
  public final RelativeLayout rlNoiseSensitivity;

  /**
   * Holds the binding of the included action bar, not the bare view. Code that needs the action
   * bar's children goes through this field.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvDetectionSensitivity;

  @NonNull
  public final TextView tvDetectionSensitivityDetail;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFrequentlyScence;

  @NonNull
  public final TextView tvFrequentlyScenceDetail;

  @NonNull
  public final TextView tvNoiseSensitivity;

  @NonNull
  public final TextView tvNoiseSensitivityDetail;

  private ActivityAlarmFrequentlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetectionSensitivity, @NonNull ImageView ivFrequentlyScence,
      @NonNull ImageView ivNoiseSensitivity, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlDetectionSensitivity, @NonNull RelativeLayout rlNoiseSensitivity,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvDetectionSensitivity,
      @NonNull TextView tvDetectionSensitivityDetail, @NonNull TextView tvFeedback,
      @NonNull TextView tvFrequentlyScence, @NonNull TextView tvFrequentlyScenceDetail,
      @NonNull TextView tvNoiseSensitivity, @NonNull TextView tvNoiseSensitivityDetail) {
    this.rootView = rootView;
    this.ivDetectionSensitivity = ivDetectionSensitivity;
    this.ivFrequentlyScence = ivFrequentlyScence;
    this.ivNoiseSensitivity = ivNoiseSensitivity;
    this.rlBottom = rlBottom;
    this.rlDetectionSensitivity = rlDetectionSensitivity;
    this.rlNoiseSensitivity = rlNoiseSensitivity;
    this.toolBar = toolBar;
    this.tvDetectionSensitivity = tvDetectionSensitivity;
    this.tvDetectionSensitivityDetail = tvDetectionSensitivityDetail;
    this.tvFeedback = tvFeedback;
    this.tvFrequentlyScence = tvFrequentlyScence;
    this.tvFrequentlyScenceDetail = tvFrequentlyScenceDetail;
    this.tvNoiseSensitivity = tvNoiseSensitivity;
    this.tvNoiseSensitivityDetail = tvNoiseSensitivityDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmFrequentlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmFrequentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The attach is done by the addView call
    // below, and that call needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_alarm_frequently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view that was inflated elsewhere, as long as it contains these ids somewhere in its
   * subtree. findViewById also checks the given view itself.
   */
  @NonNull
  public static ActivityAlarmFrequentlyBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left and its id is reported.
    int id;
    missingId: {
      // Worked case: if rl_noise_sensitivity is absent, the three ImageViews and the first two
      // RelativeLayouts are found, id holds R.id.rl_noise_sensitivity at the break, and the later
      // ids, tool_bar included, are never looked up.
      id = R.id.iv_detection_sensitivity;
      ImageView ivDetectionSensitivity = rootView.findViewById(id);
      if (ivDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.iv_frequently_scence;
      ImageView ivFrequentlyScence = rootView.findViewById(id);
      if (ivFrequentlyScence == null) {
        break missingId;
      }

      id = R.id.iv_noise_sensitivity;
      ImageView ivNoiseSensitivity = rootView.findViewById(id);
      if (ivNoiseSensitivity == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_detection_sensitivity;
      RelativeLayout rlDetectionSensitivity = rootView.findViewById(id);
      if (rlDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.rl_noise_sensitivity;
      RelativeLayout rlNoiseSensitivity = rootView.findViewById(id);
      if (rlNoiseSensitivity == null) {
        break missingId;
      }

      // Wrapped only after the null check, so ActivityActionbarBinding.bind always receives the
      // found view.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_detection_sensitivity;
      TextView tvDetectionSensitivity = rootView.findViewById(id);
      if (tvDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_detection_sensitivity_detail;
      TextView tvDetectionSensitivityDetail = rootView.findViewById(id);
      if (tvDetectionSensitivityDetail == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_frequently_scence;
      TextView tvFrequentlyScence = rootView.findViewById(id);
      if (tvFrequentlyScence == null) {
        break missingId;
      }

      id = R.id.tv_frequently_scence_detail;
      TextView tvFrequentlyScenceDetail = rootView.findViewById(id);
      if (tvFrequentlyScenceDetail == null) {
        break missingId;
      }

      id = R.id.tv_noise_sensitivity;
      TextView tvNoiseSensitivity = rootView.findViewById(id);
      if (tvNoiseSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_noise_sensitivity_detail;
      TextView tvNoiseSensitivityDetail = rootView.findViewById(id);
      if (tvNoiseSensitivityDetail == null) {
        break missingId;
      }

      // Runs only after all 14 lookups. The cast throws ClassCastException if the given view is
      // not a ConstraintLayout, even though every child was found.
      return new ActivityAlarmFrequentlyBinding((ConstraintLayout) rootView, ivDetectionSensitivity,
          ivFrequentlyScence, ivNoiseSensitivity, rlBottom, rlDetectionSensitivity, rlNoiseSensitivity,
          binding_toolBar, tvDetectionSensitivity, tvDetectionSensitivityDetail, tvFeedback,
          tvFrequentlyScence, tvFrequentlyScenceDetail, tvNoiseSensitivity, tvNoiseSensitivityDetail);
    }
    // Converts the int id into its package:type/entry name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
