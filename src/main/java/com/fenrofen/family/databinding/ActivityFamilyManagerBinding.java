/*
 * Binds the four required views of the activity_family_manager layout into final fields: two
 * RelativeLayouts, a RecyclerView and the tool_bar view wrapped in ActivityActionbarBinding. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent only on request,
 * and delegate to bind. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.family.R;

public final class ActivityFamilyManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutAddFamily;

  @NonNull
  public final RelativeLayout layoutCreateFamily;

  @NonNull
  public final RecyclerView recyclerViewFamily;

  /**
   * Holds the toolbar's own binding, built in bind from the view with id tool_bar.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  /**
   * Reached only from bind after every lookup succeeded, so each field is non-null.
   */
  private ActivityFamilyManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutAddFamily, @NonNull RelativeLayout layoutCreateFamily,
      @NonNull RecyclerView recyclerViewFamily, @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.layoutAddFamily = layoutAddFamily;
    this.layoutCreateFamily = layoutCreateFamily;
    this.recyclerViewFamily = recyclerViewFamily;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind needs;
    // attachment happens below when asked for.
    View root = inflater.inflate(R.layout.activity_family_manager, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order layoutAddFamily, layoutCreateFamily, recyclerViewFamily, tool_bar.
    // If both layoutCreateFamily and tool_bar are missing, only layoutCreateFamily is reported.
    missingId: {
      id = R.id.layoutAddFamily;
      RelativeLayout layoutAddFamily = rootView.findViewById(id);
      if (layoutAddFamily == null) {
        break missingId;
      }

      id = R.id.layoutCreateFamily;
      RelativeLayout layoutCreateFamily = rootView.findViewById(id);
      if (layoutCreateFamily == null) {
        break missingId;
      }

      id = R.id.recyclerViewFamily;
      RecyclerView recyclerViewFamily = rootView.findViewById(id);
      if (recyclerViewFamily == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityFamilyManagerBinding((LinearLayout) rootView, layoutAddFamily,
          layoutCreateFamily, recyclerViewFamily, binding_toolBar);
    }
    // The exception message carries the readable resource name of the failing id rather than its
    // int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
