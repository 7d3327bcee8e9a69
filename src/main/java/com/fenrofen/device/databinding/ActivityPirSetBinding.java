/*
 * Gives typed, null-checked access to the views of the activity_pir_set layout. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up each required child by id
 * and either returns a binding holding them or throws, naming the first id it could not find. The
 * root is itself a NestedScrollView and also serves as layoutActivityParent, and the tool bar is
 * wrapped in its own nested binding.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

public final class ActivityPirSetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once and passes it under both
   * names.
   */
  @NonNull
  public final NestedScrollView layoutActivityParent;

  @NonNull
  public final RecyclerView rvFront;

  @NonNull
  public final RecyclerView rvSide;

  /**
   * Nested binding built from the view with id tool_bar, so the children of that included layout
   * are reached through it rather than through this class.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  private ActivityPirSetBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView layoutActivityParent, @NonNull RecyclerView rvFront,
      @NonNull RecyclerView rvSide, @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.layoutActivityParent = layoutActivityParent;
    this.rvFront = rvFront;
    this.rvSide = rvSide;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPirSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPirSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, while a
    // non-null parent still supplies the root's layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pir_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPirSetBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // A root of any other type makes this cast throw ClassCastException before any child lookup
      // runs.
      NestedScrollView layoutActivityParent = (NestedScrollView) rootView;

      id = R.id.rv_front;
      RecyclerView rvFront = rootView.findViewById(id);
      if (rvFront == null) {
        break missingId;
      }

      id = R.id.rv_side;
      RecyclerView rvSide = rootView.findViewById(id);
      if (rvSide == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      return new ActivityPirSetBinding((NestedScrollView) rootView, layoutActivityParent, rvFront,
          rvSide, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
