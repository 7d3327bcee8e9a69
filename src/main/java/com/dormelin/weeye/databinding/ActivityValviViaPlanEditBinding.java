/*
 * Inflates activity_valvi_via_plan_edit and holds its LinearLayout root plus seven children as
 * final fields, so the edit screen can fill the time and portion texts, read the SwitchButton, and
 * attach listeners to the two rows and the delete and save buttons.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;
import com.fenrofen.base.view.SwitchButton;

/**
 * View binding for activity_valvi_via_plan_edit: the feed's time, its portions (OoooOo0), the
 * message switch, and the time and portion rows, delete and save.
 */
public final class ActivityValviViaPlanEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeView;

  /**
   * OoooOo0 is the TextView with id tv_plan_count, passed second after timeView.
   */
  @NonNull
  public final TextView OoooOo0;

  @NonNull
  public final SwitchButton msgSwitch;

  @NonNull
  public final View timeRow;

  @NonNull
  public final View countRow;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView saveButton;

  private ActivityValviViaPlanEditBinding(@NonNull LinearLayout rootView, @NonNull TextView timeView,
      @NonNull TextView OoooOo0, @NonNull SwitchButton msgSwitch, @NonNull View timeRow,
      @NonNull View countRow, @NonNull TextView deleteButton, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.timeView = timeView;
    this.OoooOo0 = OoooOo0;
    this.msgSwitch = msgSwitch;
    this.timeRow = timeRow;
    this.countRow = countRow;
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValviViaPlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_valvi_via_plan_edit, null, false);
    // Ids map in constructor order: tv_plan_time, tv_plan_count, switch_plan_msg,
    // layout_plan_time, layout_plan_count, tv_plan_delete, tv_plan_save. The results are passed on
    // without null checks, and the two rows arrive as plain Views.
    return new ActivityValviViaPlanEditBinding((LinearLayout) root,
        root.findViewById(R.id.tv_plan_time), root.findViewById(R.id.tv_plan_count),
        root.findViewById(R.id.switch_plan_msg), root.findViewById(R.id.layout_plan_time),
        root.findViewById(R.id.layout_plan_count), root.findViewById(R.id.tv_plan_delete),
        root.findViewById(R.id.tv_plan_save));
  }
}
