/*
 * Inflates activity_valvi_via_plan_list into a LinearLayout root and eight typed children: two
 * RecyclerViews for the week and the day's feeds, and six TextViews for the day's labels and the
 * edit, close and open buttons.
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
 * View binding for activity_valvi_via_plan_list: the week row, the selected day's name (child7),
 * its number of feeds (child4) and of portions (child8), its feed list, and the edit, close-day and
 * open-day buttons.
 */
public final class ActivityValviViaPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView weekList;

  /**
   * child7, child4 and child8 come from tv_plan_day, tv_plan_count and tv_plan_copies in that
   * order, which is not their numeric order.
   */
  @NonNull
  public final TextView child7;

  @NonNull
  public final TextView child4;

  @NonNull
  public final TextView child8;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView openButton;

  private ActivityValviViaPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView weekList, @NonNull TextView child7, @NonNull TextView child4,
      @NonNull TextView child8, @NonNull RecyclerView planList, @NonNull TextView editButton,
      @NonNull TextView closeButton, @NonNull TextView openButton) {
    this.rootView = rootView;
    this.weekList = weekList;
    this.child7 = child7;
    this.child4 = child4;
    this.child8 = child8;
    this.planList = planList;
    this.editButton = editButton;
    this.closeButton = closeButton;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValviViaPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so nothing is attached here.
    View root = inflater.inflate(R.layout.activity_valvi_via_plan_list, null, false);
    // findViewById searches only this root, so ids shared with the plan-info layout, such as
    // tv_plan_day and rv_plan_info, bind to this screen's views. The lookups are not checked
    // before reaching the constructor.
    return new ActivityValviViaPlanListBinding((LinearLayout) root,
        root.findViewById(R.id.rv_plan_week), root.findViewById(R.id.tv_plan_day),
        root.findViewById(R.id.tv_plan_count), root.findViewById(R.id.tv_plan_copies),
        root.findViewById(R.id.rv_plan_info), root.findViewById(R.id.tv_plan_edit),
        root.findViewById(R.id.tv_plan_close), root.findViewById(R.id.tv_plan_open));
  }
}
