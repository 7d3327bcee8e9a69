/*
 * Gives typed access to the views of the activity_room_add_device layout, so callers use final
 * fields instead of repeated findViewById calls. The two inflate overloads build the view tree and
 * pass it to bind, and bind can also be called directly with a tree that already exists. bind
 * looks up each required id in a fixed order and wraps the included tool_bar view in its own
 * ActivityActionbarBinding. Only after every lookup succeeds does it call the private constructor,
 * so no instance ever holds a null field. The layout's root must be a LinearLayout, because bind
 * casts it before construction.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.family.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityRoomAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowFamilyName;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ConstraintLayout layoutEmptyDevice;

  @NonNull
  public final LinearLayout layoutRoomName;

  @NonNull
  public final RecyclerView recyclerViewAdded;

  @NonNull
  public final RecyclerView recyclerViewOthers;

  /**
   * Holds a nested binding for the included action bar layout, not a View; that layout's own views
   * are reached through this object's fields.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private ActivityRoomAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowFamilyName, @NonNull ImageView ivHint,
      @NonNull ConstraintLayout layoutEmptyDevice, @NonNull LinearLayout layoutRoomName,
      @NonNull RecyclerView recyclerViewAdded, @NonNull RecyclerView recyclerViewOthers,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvHint,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivArrowFamilyName = ivArrowFamilyName;
    this.ivHint = ivHint;
    this.layoutEmptyDevice = layoutEmptyDevice;
    this.layoutRoomName = layoutRoomName;
    this.recyclerViewAdded = recyclerViewAdded;
    this.recyclerViewOthers = recyclerViewOthers;
    this.toolBar = toolBar;
    this.tvHint = tvHint;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so that its layout params apply, and attaches manually afterwards.
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_room_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checked lookups as a view handed in from
    // outside.
    return bind(root);
  }

  @NonNull
  public static ActivityRoomAddDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. The
    // labeled block ends either in the return or in a break to the throw below.
    missingId: {
      id = R.id.ivArrowFamilyName;
      ImageView ivArrowFamilyName = rootView.findViewById(id);
      if (ivArrowFamilyName == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.layoutEmptyDevice;
      ConstraintLayout layoutEmptyDevice = rootView.findViewById(id);
      if (layoutEmptyDevice == null) {
        break missingId;
      }

      id = R.id.layoutRoomName;
      LinearLayout layoutRoomName = rootView.findViewById(id);
      if (layoutRoomName == null) {
        break missingId;
      }

      id = R.id.recyclerViewAdded;
      RecyclerView recyclerViewAdded = rootView.findViewById(id);
      if (recyclerViewAdded == null) {
        break missingId;
      }

      id = R.id.recyclerViewOthers;
      RecyclerView recyclerViewOthers = rootView.findViewById(id);
      if (recyclerViewOthers == null) {
        break missingId;
      }

      // tool_bar is fetched as a plain View because it is an included layout. It is wrapped by
      // ActivityActionbarBinding.bind before the remaining lookups run.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityRoomAddDeviceBinding((LinearLayout) rootView, ivArrowFamilyName, ivHint,
          layoutEmptyDevice, layoutRoomName, recyclerViewAdded, recyclerViewOthers,
          binding_toolBar, tvHint, tvRoomName);
    }
    // getResourceName gives the id in package:type/entry form. For example, if tvHint is absent,
    // every lookup through tool_bar passes, id ends as R.id.tvHint, and the message ends with
    // id/tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
