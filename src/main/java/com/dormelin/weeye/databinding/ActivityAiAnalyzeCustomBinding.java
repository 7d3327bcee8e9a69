/*
 * Inflates the custom AI analysis layout and holds its root and six inner views as final fields.
 * The static inflate method is the only creator: it looks up each id under the root and passes the
 * views to the private constructor by position, which stores them in declaration order.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_ai_analyze_custom. The fields keep the names that the screen's
 * callers read: OoooOoO the AI service row, OooooOo its tip, OooooOO its action, OoooOo0 the
 * scrolling content, OoooOOo the load-failure view; recyclerView the custom AI grid.
 */
public final class ActivityAiAnalyzeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so using it as any more specific widget needs a cast.
   */
  @NonNull
  public final View OoooOOo;

  @NonNull
  public final RelativeLayout OoooOoO;

  @NonNull
  public final NestedScrollView OoooOo0;

  @NonNull
  public final TextView OooooOo;

  @NonNull
  public final TextView OooooOO;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAiAnalyzeCustomBinding(@NonNull LinearLayout rootView, @NonNull View failure,
      @NonNull RelativeLayout service, @NonNull NestedScrollView content,
      @NonNull TextView serviceTip, @NonNull TextView serviceAction,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.OoooOOo = failure;
    this.OoooOoO = service;
    this.OoooOo0 = content;
    this.OooooOo = serviceTip;
    this.OooooOO = serviceAction;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAnalyzeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container LayoutParams.
    View root = inflater.inflate(R.layout.activity_ai_analyze_custom, null, false);
    // Arguments are positional, so the tip and action TextViews could be swapped here without a
    // compile error. The root must be a LinearLayout or the cast throws ClassCastException.
    return new ActivityAiAnalyzeCustomBinding((LinearLayout) root,
        root.findViewById(R.id.layout_load_fail), root.findViewById(R.id.rl_ai_service),
        root.findViewById(R.id.scroll_view), root.findViewById(R.id.tv_service_tip),
        root.findViewById(R.id.tv_service_action), root.findViewById(R.id.recyclerView));
  }
}
