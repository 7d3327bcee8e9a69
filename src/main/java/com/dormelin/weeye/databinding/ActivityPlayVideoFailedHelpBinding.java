/*
 * Turns the activity_play_video_failed_help layout into an object whose final fields hold its
 * required views, including a nested ActivityActionbarBinding for the tool bar. Callers either use
 * inflate, which creates the view tree and hands its root to bind, or call bind on a tree they
 * already have. bind is the only caller of the private constructor. It looks views up in a fixed
 * order and only returns once each lookup has found a view; otherwise it throws.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityPlayVideoFailedHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvToFeedback;

  private ActivityPlayVideoFailedHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlBottom, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvToFeedback) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.toolBar = toolBar;
    this.tvToFeedback = tvToFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoFailedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoFailedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters and never attaches the view itself.
    // Attaching happens on the next line, so attachToParent true with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_play_video_failed_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoFailedHelpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break to the shared error path. At that point id
    // still holds the view that came back null. For example, a tree without tool_bar passes
    // rl_bottom, then breaks with id set to R.id.tool_bar.
    missingId: {
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(R.id.rl_bottom);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_to_feedback;
      TextView tvToFeedback = rootView.findViewById(R.id.tv_to_feedback);
      if (tvToFeedback == null) {
        break missingId;
      }

      return new ActivityPlayVideoFailedHelpBinding((ConstraintLayout) rootView, rlBottom,
          binding_toolBar, tvToFeedback);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
