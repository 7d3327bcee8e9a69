/*
 * Holds typed references to the views of the custom time set layout so callers can reach them as
 * fields. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * each required child by ID in a fixed order and hands the results to the private constructor,
 * which stores them in final fields. The tool bar child is kept only as an
 * ActivityActionbarBinding built from that view. If any required view is absent, binding stops
 * with a NullPointerException that names it.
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

public final class ActivityCustomTimeSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout endLayout;

  @NonNull
  public final ImageView ivArrowEnd;

  @NonNull
  public final ImageView ivArrowStart;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvDes;

  private ActivityCustomTimeSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout endLayout, @NonNull ImageView ivArrowEnd,
      @NonNull ImageView ivArrowStart, @NonNull RelativeLayout startLayout,
      @NonNull TextView textEndTime, @NonNull TextView textStartTime,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.endLayout = endLayout;
    this.ivArrowEnd = ivArrowEnd;
    this.ivArrowStart = ivArrowStart;
    this.startLayout = startLayout;
    this.textEndTime = textEndTime;
    this.textStartTime = textStartTime;
    this.toolBar = toolBar;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout params are ignored and nothing is attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies layout
    // params, and inflate returns the layout's own root rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_custom_time_set, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomTimeSetBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below and skips the return. id always holds the ID
    // last tried, so the message names the first missing view in check order. For example, if both
    // end_layout and tv_des are absent, it reports end_layout.
    missingId: {
      id = R.id.end_layout;
      RelativeLayout endLayout = rootView.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_end;
      ImageView ivArrowEnd = rootView.findViewById(id);
      if (ivArrowEnd == null) {
        break missingId;
      }

      id = R.id.iv_arrow_start;
      ImageView ivArrowStart = rootView.findViewById(id);
      if (ivArrowStart == null) {
        break missingId;
      }

      id = R.id.start_layout;
      RelativeLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.text_end_time;
      TextView textEndTime = rootView.findViewById(id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.text_start_time;
      TextView textStartTime = rootView.findViewById(id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Fetched as a plain View because only its wrapping binding is kept.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new ActivityCustomTimeSetBinding((ConstraintLayout) rootView, endLayout, ivArrowEnd,
          ivArrowStart, startLayout, textEndTime, textStartTime, binding_toolBar, tvDes);
    }
    // Converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
