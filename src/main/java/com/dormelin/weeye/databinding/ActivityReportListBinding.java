/*
 * Gives typed access to the views of the activity_report_list layout: a LinearLayout root with a
 * RecyclerView, an included tool bar, a no-report label and a test-case name label. The inflate
 * overloads produce the tree and pass it to bind, which resolves the four required ids in order
 * and throws on the first one that is missing. The tool bar is exposed as a nested
 * ActivityActionbarBinding. The ids looked up here are the same R.id constants used in the
 * report-details binding, but each binding searches only its own inflated tree.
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

public final class ActivityReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvNoReport;

  @NonNull
  public final TextView tvTestCaseName;

  /**
   * Private so that instances come only from bind after every view is confirmed present.
   */
  private ActivityReportListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvNoReport, @NonNull TextView tvTestCaseName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvNoReport = tvNoReport;
    this.tvTestCaseName = tvTestCaseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the layout root is returned; attaching manually
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the value of the lookup that failed, which the error message below then
    // reports.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Wraps the included tool bar before tvNoReport and tvTestCaseName are checked.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvNoReport;
      TextView tvNoReport = (TextView) rootView.findViewById(id);
      if (tvNoReport == null) {
        break missingId;
      }

      id = R.id.tvTestCaseName;
      TextView tvTestCaseName = (TextView) rootView.findViewById(id);
      if (tvTestCaseName == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityReportListBinding((LinearLayout) rootView, recyclerView, binding_toolBar,
          tvNoReport, tvTestCaseName);
    }
    // Names the missing view in the exception by its resource name, e.g. tool_bar if the include
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
