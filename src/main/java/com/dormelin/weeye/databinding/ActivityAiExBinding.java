/*
 * Gives typed access to the five required views of the activity_ai_ex layout, whose root is a
 * RelativeLayout. inflate inflates the layout, optionally adds it to a parent, and passes the root
 * to bind. bind checks the ids in a fixed order and either returns an instance holding all five or
 * throws for the first one it cannot find. tool_bar becomes a nested ActivityActionbarBinding.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityAiExBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvTipOne;

  @NonNull
  public final TextView tvTipTwo;

  private ActivityAiExBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBottom,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvFeedback,
      @NonNull TextView tvTipOne, @NonNull TextView tvTipTwo) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.toolBar = toolBar;
    this.tvFeedback = tvFeedback;
    this.tvTipOne = tvTipOne;
    this.tvTipTwo = tvTipTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only a source of layout params here. The root is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiExBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left and its id is reported.
    int id;
    missingId: {
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // The included action bar is fetched as a View and wrapped only after the null check. Its
      // inner views are then reached through binding_toolBar.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // Example: if tv_feedback is missing, rl_bottom and tool_bar have already been found and
      // wrapped, but the break discards them and the message names tv_feedback.
      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_tip_one;
      TextView tvTipOne = rootView.findViewById(id);
      if (tvTipOne == null) {
        break missingId;
      }

      id = R.id.tv_tip_two;
      TextView tvTipTwo = rootView.findViewById(id);
      if (tvTipTwo == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout; any other root type fails
      // here with ClassCastException, after every lookup has passed.
      return new ActivityAiExBinding((RelativeLayout) rootView, rlBottom, binding_toolBar,
          tvFeedback, tvTipOne, tvTipTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
