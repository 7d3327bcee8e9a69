/*
 * Binds the activity_scene_device_condition layout: inflate produces the root, and bind builds the
 * binding from it. The actionbar entry is not a view but a binding, made by passing the found
 * actionbar view to ActivityActionbarBinding.bind. parentLayout is the root itself, not a
 * looked-up child. Only the actionbar and recyclerView ids are searched, and either one missing
 * raises an exception naming that id.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.scene.R;

public final class ActivitySceneDeviceConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding returned for the actionbar view, not the view itself.
   */
  @NonNull
  public final ActivityActionbarBinding actionbar;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySceneDeviceConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityActionbarBinding actionbar, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneDeviceConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneDeviceConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scene_device_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneDeviceConditionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionbar;
      // Typed as a plain View because it is only handed on to the actionbar binding's own bind
      // call.
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_actionbar = ActivityActionbarBinding.bind(actionbar);

      // The root doubles as parentLayout, so it needs no lookup or null check; parentLayout,
      // rootView and getRoot's result are one object.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySceneDeviceConditionBinding((LinearLayout) rootView, binding_actionbar,
          parentLayout, recyclerView);
    }
    // Only reached through a break, with id left at whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
