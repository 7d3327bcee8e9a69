/*
 * Binds the deployment time layout, whose root is a LinearLayout, to named final fields for its
 * start and end time rows, their arrows, their texts, an OK text and a tool bar. inflate creates
 * the view tree and delegates to bind. bind checks eight child IDs in order and builds the
 * instance only when every one of them is found. The tool bar is exposed as an
 * ActivityActionbarBinding made from its view, not as the view itself. The layout's IDs mix camel
 * case and underscores, while the fields are always camel case.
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
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityDeploymentTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowEnd;

  @NonNull
  public final ImageView ivArrowStart;

  @NonNull
  public final RelativeLayout layoutEndTime;

  @NonNull
  public final RelativeLayout layoutStartTime;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStartTime;

  private ActivityDeploymentTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowEnd, @NonNull ImageView ivArrowStart,
      @NonNull RelativeLayout layoutEndTime, @NonNull RelativeLayout layoutStartTime,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvEndTime,
      @NonNull TextView tvOk, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivArrowEnd = ivArrowEnd;
    this.ivArrowStart = ivArrowStart;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.toolBar = toolBar;
    this.tvEndTime = tvEndTime;
    this.tvOk = tvOk;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeploymentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeploymentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout root rather than the parent. Attaching
    // is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_deployment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeploymentTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each null lookup into a jump to the shared throw. id records which
    // lookup failed, so the first absent view in check order is the one reported.
    missingId: {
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

      // This ID is camel case, unlike the snake case IDs around it. Search the layout by the ID
      // used here, not by the field name.
      id = R.id.layoutEndTime;
      RelativeLayout layoutEndTime = rootView.findViewById(id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layoutStartTime;
      RelativeLayout layoutStartTime = rootView.findViewById(id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Built as soon as the tool bar view is found, so the wrapper exists before the remaining
      // checks run. It is discarded if a later view is missing.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ActivityDeploymentTimeBinding((LinearLayout) rootView, ivArrowEnd, ivArrowStart,
          layoutEndTime, layoutStartTime, binding_toolBar, tvEndTime, tvOk, tvStartTime);
    }
    // getResourceName gives the package-qualified name of the missing ID, which makes the failure
    // easier to trace than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
