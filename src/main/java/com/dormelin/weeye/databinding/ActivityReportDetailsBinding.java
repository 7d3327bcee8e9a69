/*
 * Gives typed access to the views of the activity_report_details layout: a LinearLayout root with
 * a RecyclerView, an included tool bar, a no-report label and three test-case labels for name,
 * creation and result. bind receives a root from either inflate overload or from the caller, then
 * resolves the six required ids in a fixed order. The included tool bar becomes a nested
 * ActivityActionbarBinding before the label lookups run. Any absent id ends bind with an exception
 * naming that id, so no partially filled instance is returned.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityReportDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvNoReport;

  @NonNull
  public final TextView tvTestCaseCreate;

  @NonNull
  public final TextView tvTestCaseName;

  @NonNull
  public final TextView tvTestCaseResult;

  /**
   * Only bind calls this, passing the views it found; no argument is checked again here.
   */
  private ActivityReportDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvNoReport, @NonNull TextView tvTestCaseCreate,
      @NonNull TextView tvTestCaseName, @NonNull TextView tvTestCaseResult) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvNoReport = tvNoReport;
    this.tvTestCaseCreate = tvTestCaseCreate;
    this.tvTestCaseName = tvTestCaseName;
    this.tvTestCaseResult = tvTestCaseResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout's own root because attach is false; adding the root
    // to parent by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned before each lookup stays in place after a break, so the error path knows
    // which view was absent.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The included tool bar's root is found as a plain View and wrapped in its own binding on
      // the next step.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // These ids use camelCase names such as tvNoReport, unlike the snake_case ids above; the
      // constant must match the layout's id spelling exactly.
      id = R.id.tvNoReport;
      TextView tvNoReport = (TextView) rootView.findViewById(id);
      if (tvNoReport == null) {
        break missingId;
      }

      id = R.id.tvTestCaseCreate;
      TextView tvTestCaseCreate = (TextView) rootView.findViewById(id);
      if (tvTestCaseCreate == null) {
        break missingId;
      }

      id = R.id.tvTestCaseName;
      TextView tvTestCaseName = (TextView) rootView.findViewById(id);
      if (tvTestCaseName == null) {
        break missingId;
      }

      id = R.id.tvTestCaseResult;
      TextView tvTestCaseResult = (TextView) rootView.findViewById(id);
      if (tvTestCaseResult == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityReportDetailsBinding((LinearLayout) rootView, recyclerView, binding_toolBar,
          tvNoReport, tvTestCaseCreate, tvTestCaseName, tvTestCaseResult);
    }
    // Resolves the first missing id, for example tvTestCaseResult, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
