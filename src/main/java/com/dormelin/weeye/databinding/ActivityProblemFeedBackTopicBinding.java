/*
 * Gives typed access to the views of the activity_problem_feed_back_topic layout: a LinearLayout
 * root with a refresh container and RecyclerView, a load-failure frame and error label, a bottom
 * LinearLayout, a no-replay area with two labels, and feedback and solved labels. The two inflate
 * overloads inflate the layout and hand the root to bind, and bind also accepts a tree inflated
 * elsewhere. bind checks the ten required ids one after another and throws on the first that is
 * absent. The private constructor only stores what bind found, so every public field of a returned
 * instance is non-null.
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

public final class ActivityProblemFeedBackTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutLoadFailed;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlNoReplay;

  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNoReplay;

  @NonNull
  public final TextView tvNoReplayRemind;

  @NonNull
  public final TextView tvSolved;

  /**
   * Only bind calls this, after confirming each of the ten views; argument order must match the
   * call at the end of bind.
   */
  private ActivityProblemFeedBackTopicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutLoadFailed, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlNoReplay, @NonNull RecyclerView rvAlarm,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvErrorText,
      @NonNull TextView tvFeedback, @NonNull TextView tvNoReplay, @NonNull TextView tvNoReplayRemind,
      @NonNull TextView tvSolved) {
    this.rootView = rootView;
    this.layoutLoadFailed = layoutLoadFailed;
    this.llBottom = llBottom;
    this.rlNoReplay = rlNoReplay;
    this.rvAlarm = rvAlarm;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvErrorText = tvErrorText;
    this.tvFeedback = tvFeedback;
    this.tvNoReplay = tvNoReplay;
    this.tvNoReplayRemind = tvNoReplayRemind;
    this.tvSolved = tvSolved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemFeedBackTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemFeedBackTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; parent, when
    // given, supplies only layout params. With attachToParent true the root is added manually, and
    // that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_problem_feed_back_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemFeedBackTopicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the assignments below, and a break leaves id set to the one that
    // failed. For example, if ll_bottom and tv_solved were both absent, the message names
    // ll_bottom, because the search stops there.
    missingId: {
      id = R.id.layout_load_failed;
      FrameLayout layoutLoadFailed = (FrameLayout) rootView.findViewById(id);
      if (layoutLoadFailed == null) {
        break missingId;
      }

      // In this layout ll_bottom is cast to LinearLayout, so a layout that declares it as another
      // view type fails with ClassCastException here rather than with the missing-view error.
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_no_replay;
      RelativeLayout rlNoReplay = (RelativeLayout) rootView.findViewById(id);
      if (rlNoReplay == null) {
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

      id = R.id.tv_no_replay;
      TextView tvNoReplay = (TextView) rootView.findViewById(id);
      if (tvNoReplay == null) {
        break missingId;
      }

      id = R.id.tv_no_replay_remind;
      TextView tvNoReplayRemind = (TextView) rootView.findViewById(id);
      if (tvNoReplayRemind == null) {
        break missingId;
      }

      id = R.id.tv_solved;
      TextView tvSolved = (TextView) rootView.findViewById(id);
      if (tvSolved == null) {
        break missingId;
      }

      // All lookups passed; the root cast requires the inflated tree to have a LinearLayout at its
      // top.
      return new ActivityProblemFeedBackTopicBinding((LinearLayout) rootView, layoutLoadFailed,
          llBottom, rlNoReplay, rvAlarm, swipeRefreshLayout, tvErrorText, tvFeedback, tvNoReplay,
          tvNoReplayRemind, tvSolved);
    }
    // Resolves the failed id to its resource name for the exception text, e.g. a missing
    // tv_no_replay_remind yields that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
