/*
 * Gives typed access to the views of the activity_hunt_sd_card layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and hand its root to bind. bind looks up
 * ten required ids in order, turns the included tool bar into an ActivityActionbarBinding, and
 * passes all of them to the private constructor. An instance exists only if every lookup
 * succeeded. Otherwise the first missing id is named in a NullPointerException.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.device.R;

@SuppressWarnings("all")
public final class ActivityHuntSdCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView because that is the type bind assigns from findViewById, despite the
   * btn prefix in its name.
   */
  @NonNull
  public final TextView btnFormat;

  @NonNull
  public final LinearLayout layoutFormatSd;

  @NonNull
  public final RelativeLayout layoutRemainingCapacity;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvImageQuantity;

  @NonNull
  public final TextView tvRemainingCapacity;

  @NonNull
  public final TextView tvVideoQuantity;

  @NonNull
  public final TextView tvWarning;

  /**
   * A RoundProgressBar custom view; bind requires it to be found under update_progress like the
   * plain widgets.
   */
  @NonNull
  public final RoundProgressBar updateProgress;

  /**
   * Private, so bind is the only path in, and each argument has already been checked for null
   * there.
   */
  private ActivityHuntSdCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFormat,
      @NonNull LinearLayout layoutFormatSd,
      @NonNull RelativeLayout layoutRemainingCapacity, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvCapacity, @NonNull TextView tvImageQuantity,
      @NonNull TextView tvRemainingCapacity, @NonNull TextView tvVideoQuantity,
      @NonNull TextView tvWarning, @NonNull RoundProgressBar updateProgress) {
    this.rootView = rootView;
    this.btnFormat = btnFormat;
    this.layoutFormatSd = layoutFormatSd;
    this.layoutRemainingCapacity = layoutRemainingCapacity;
    this.toolBar = toolBar;
    this.tvCapacity = tvCapacity;
    this.tvImageQuantity = tvImageQuantity;
    this.tvRemainingCapacity = tvRemainingCapacity;
    this.tvVideoQuantity = tvVideoQuantity;
    this.tvWarning = tvWarning;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntSdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntSdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind needs; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_hunt_sd_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntSdCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each lookup that fails breaks out of this block; id then still holds the id that was tried
    // last.
    missingId: {
      id = R.id.btn_format;
      TextView btnFormat = rootView.findViewById(id);
      if (btnFormat == null) {
        break missingId;
      }

      id = R.id.layout_format_sd;
      LinearLayout layoutFormatSd = rootView.findViewById(id);
      if (layoutFormatSd == null) {
        break missingId;
      }

      id = R.id.layout_remaining_capacity;
      RelativeLayout layoutRemainingCapacity = rootView.findViewById(id);
      if (layoutRemainingCapacity == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool bar field stores this nested binding built from the found view, not the view
      // itself.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_capacity;
      TextView tvCapacity = rootView.findViewById(id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_image_quantity;
      TextView tvImageQuantity = rootView.findViewById(id);
      if (tvImageQuantity == null) {
        break missingId;
      }

      id = R.id.tv_remaining_capacity;
      TextView tvRemainingCapacity = rootView.findViewById(id);
      if (tvRemainingCapacity == null) {
        break missingId;
      }

      id = R.id.tv_video_quantity;
      TextView tvVideoQuantity = rootView.findViewById(id);
      if (tvVideoQuantity == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.update_progress;
      RoundProgressBar updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException
      // after all the ids were found.
      return new ActivityHuntSdCardBinding((LinearLayout) rootView, btnFormat, layoutFormatSd,
          layoutRemainingCapacity, binding_toolBar, tvCapacity, tvImageQuantity,
          tvRemainingCapacity, tvVideoQuantity, tvWarning, updateProgress);
    }
    // Example: if every view up to tv_video_quantity is found but tv_warning is not, id is
    // R.id.tv_warning, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
