/*
 * Wraps the activity_case_list layout, whose root LinearLayout is exposed both through getRoot and
 * as layoutFunctionTest, together with the included tool_bar held as an ActivityActionbarBinding.
 * inflate builds the layout and forwards its root to bind, which is the only caller of the private
 * constructor. bind needs just one lookup and throws a NullPointerException naming tool_bar when
 * that view is absent.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityCaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFunctionTest;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  private ActivityCaseListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFunctionTest, @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.layoutFunctionTest = layoutFunctionTest;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_case_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseListBinding bind(@NonNull View rootView) {
    // The root view itself is the function test layout.
    LinearLayout layoutFunctionTest = (LinearLayout) rootView;

    int id;
    // The LinearLayout cast above runs before this block, so a root of another type fails with
    // ClassCastException before tool_bar is even searched.
    missingId: {
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // The root and layoutFunctionTest are the same object, so either reference reaches the same
      // view.
      return new ActivityCaseListBinding((LinearLayout) rootView, layoutFunctionTest,
          binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
