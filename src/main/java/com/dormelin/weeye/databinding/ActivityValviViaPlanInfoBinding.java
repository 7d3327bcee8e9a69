/*
 * Inflates activity_valvi_via_plan_info and keeps four of its views under the LinearLayout root as
 * final fields, for a screen that lists one day's feeds and saves them.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_valvi_via_plan_info: the day's title, the "edited" subtitle, the feed
 * list and the save button.
 */
public final class ActivityValviViaPlanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final TextView saveButton;

  private ActivityValviViaPlanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull RecyclerView planList,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.planList = planList;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValviViaPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    View root = inflater.inflate(R.layout.activity_valvi_via_plan_info, null, false);
    // tv_plan_day, rv_plan_info and tv_plan_save also appear in activity_valvi_via_plan_list. Each
    // lookup searches only this root's tree, so the shared names resolve to this layout's views.
    return new ActivityValviViaPlanInfoBinding((LinearLayout) root,
        root.findViewById(R.id.tv_plan_day), root.findViewById(R.id.tv_plan_edited),
        root.findViewById(R.id.rv_plan_info), root.findViewById(R.id.tv_plan_save));
  }
}
