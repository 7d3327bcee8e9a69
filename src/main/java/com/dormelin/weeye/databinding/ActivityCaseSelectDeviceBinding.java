/*
 * Exposes the views of the activity_case_select_device layout as typed final fields, including the
 * included tool_bar wrapped in an ActivityActionbarBinding. inflate builds the layout from
 * resources and forwards the root to bind. bind searches for eleven required views in a fixed
 * order and constructs the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first absent ID. The constructor is public, so an instance can
 * also be built directly from caller-supplied views. On that path no lookup or null check takes
 * place, and the @NonNull annotations are the only guard.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityCaseSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTestDuration;

  @NonNull
  public final EditText etTestInterval;

  @NonNull
  public final EditText etTestTimes;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutTimes;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SwitchButton comes from the base library rather than the platform. The view declared with this
   * ID must be a SwitchButton or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final SwitchButton switchPreview;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvExecuteCase;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViewReport;

  /**
   * Public: CaseSelectDeviceActivity builds it from views it has looked up itself; bind checks
   * that every view exists first.
   */
  public ActivityCaseSelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTestDuration, @NonNull EditText etTestInterval,
      @NonNull EditText etTestTimes, @NonNull LinearLayout layoutDuration,
      @NonNull LinearLayout layoutTimes, @NonNull RecyclerView recyclerView,
      @NonNull SwitchButton switchPreview, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvExecuteCase, @NonNull TextView tvName, @NonNull TextView tvViewReport) {
    this.rootView = rootView;
    this.etTestDuration = etTestDuration;
    this.etTestInterval = etTestInterval;
    this.etTestTimes = etTestTimes;
    this.layoutDuration = layoutDuration;
    this.layoutTimes = layoutTimes;
    this.recyclerView = recyclerView;
    this.switchPreview = switchPreview;
    this.toolBar = toolBar;
    this.tvExecuteCase = tvExecuteCase;
    this.tvName = tvName;
    this.tvViewReport = tvViewReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply the root's LayoutParams. Attaching is deferred because
    // LayoutInflater would return the parent, not the inflated root, if it attached here.
    View root = inflater.inflate(R.layout.activity_case_select_device, parent, false);
    // A null parent combined with attachToParent true would fail here, so both arguments must be
    // chosen together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView. The first ID not found ends the
   * search: with et_test_duration present but et_test_interval absent, the message names
   * et_test_interval.
   */
  @NonNull
  public static ActivityCaseSelectDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.et_test_duration;
      EditText etTestDuration = rootView.findViewById(id);
      if (etTestDuration == null) {
        break missingId;
      }

      id = R.id.et_test_interval;
      EditText etTestInterval = rootView.findViewById(id);
      if (etTestInterval == null) {
        break missingId;
      }

      id = R.id.et_test_times;
      EditText etTestTimes = rootView.findViewById(id);
      if (etTestTimes == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      LinearLayout layoutDuration = rootView.findViewById(id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layoutTimes;
      LinearLayout layoutTimes = rootView.findViewById(id);
      if (layoutTimes == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this ID whose class is not SwitchButton fails with
      // ClassCastException here instead of breaking to the missing-ID report.
      id = R.id.switch_preview;
      SwitchButton switchPreview = rootView.findViewById(id);
      if (switchPreview == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar binding is created mid-sequence, so it is built even when a later lookup then
      // fails and the method throws.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_execute_case;
      TextView tvExecuteCase = rootView.findViewById(id);
      if (tvExecuteCase == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_view_report;
      TextView tvViewReport = rootView.findViewById(id);
      if (tvViewReport == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is applied only here, after all eleven searches have
      // succeeded.
      return new ActivityCaseSelectDeviceBinding((LinearLayout) rootView, etTestDuration,
          etTestInterval, etTestTimes, layoutDuration, layoutTimes, recyclerView, switchPreview,
          binding_toolBar, tvExecuteCase, tvName, tvViewReport);
    }
    // Looks up the readable resource name for the ID left in id when the block was exited early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
