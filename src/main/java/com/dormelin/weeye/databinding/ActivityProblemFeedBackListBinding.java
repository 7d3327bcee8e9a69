/*
 * Gives typed access to the views of the activity_problem_feed_back_list layout: a LinearLayout
 * root holding a refresh container, a RecyclerView, a load-failure frame, an error label, a
 * feedback label and a bottom bar. Both inflate overloads end in bind, which is also the entry
 * point for a tree inflated elsewhere. bind looks up each required id in a fixed order and stops
 * at the first one that is absent. All fields are final and are set once by the private
 * constructor, so a complete instance can only come out of bind.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProblemFeedBackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutLoadFailed;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvFeedback;

  /**
   * Private so that an instance exists only after bind has found every view; each reference is
   * stored as passed.
   */
  private ActivityProblemFeedBackListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutLoadFailed, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvAlarm, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvErrorText, @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.layoutLoadFailed = layoutLoadFailed;
    this.rlBottom = rlBottom;
    this.rvAlarm = rvAlarm;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvErrorText = tvErrorText;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemFeedBackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemFeedBackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so it returns the layout's own root rather than the
    // parent while still taking layout params from a non-null parent. Attaching is done by hand
    // below, which means a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_problem_feed_back_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemFeedBackListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id is reassigned
    // before each lookup, so after a break it still holds the id of the view that was missing.
    missingId: {
      id = R.id.layout_load_failed;
      FrameLayout layoutLoadFailed = (FrameLayout) rootView.findViewById(id);
      if (layoutLoadFailed == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_alarm;
      RecyclerView rvAlarm = (RecyclerView) rootView.findViewById(id);
      if (rvAlarm == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = (TextView) rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = (TextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to LinearLayout, so binding
      // a tree with a different root type throws ClassCastException.
      return new ActivityProblemFeedBackListBinding((LinearLayout) rootView, layoutLoadFailed,
          rlBottom, rvAlarm, swipeRefreshLayout, tvErrorText, tvFeedback);
    }
    // Converts the numeric id into its resource name, so a missing rv_alarm gives a message ending
    // in the full name of that id rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
