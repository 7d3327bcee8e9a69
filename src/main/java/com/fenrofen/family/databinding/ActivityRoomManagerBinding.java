/*
 * Binds the activity_room_manager layout, whose root is a LinearLayout, to final fields for its
 * room list, add and delete controls, device count text and an included action bar. Inflation
 * through either inflate overload ends in bind. bind resolves the ids in declaration order and
 * stops at the first one that is absent, then builds the object through the private constructor.
 * As a result, a caller holding an instance can use every field without null checks.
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
 * Instances are immutable holders; changing the layout's ids or root type means changing the
 * matching lookup and cast in bind.
 */
public final class ActivityRoomManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ConstraintLayout layoutAddRoom;

  @NonNull
  public final ConstraintLayout layoutAllDevice;

  @NonNull
  public final RecyclerView recyclerViewRoom;

  /**
   * A nested binding over the included action bar layout, produced by
   * ActivityActionbarBinding.bind in this class's bind.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceNumber;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Reachable only from bind, after each reference has been checked for null.
   */
  private ActivityRoomManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ConstraintLayout layoutAddRoom, @NonNull ConstraintLayout layoutAllDevice,
      @NonNull RecyclerView recyclerViewRoom, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvAdd, @NonNull TextView tvDelete, @NonNull TextView tvDeviceNumber,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layoutAddRoom = layoutAddRoom;
    this.layoutAllDevice = layoutAllDevice;
    this.recyclerViewRoom = recyclerViewRoom;
    this.toolBar = toolBar;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. Attaching is done below, and
    // only when requested; with attachToParent true, a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // The block acts as a single exit for failures: each null lookup breaks out with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layoutAddRoom;
      ConstraintLayout layoutAddRoom = rootView.findViewById(id);
      if (layoutAddRoom == null) {
        break missingId;
      }

      id = R.id.layoutAllDevice;
      ConstraintLayout layoutAllDevice = rootView.findViewById(id);
      if (layoutAllDevice == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoom;
      RecyclerView recyclerViewRoom = rootView.findViewById(id);
      if (recyclerViewRoom == null) {
        break missingId;
      }

      // The included action bar is looked up as a generic View and then converted into its own
      // binding before the lookups for tvAdd and later views.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeviceNumber;
      TextView tvDeviceNumber = rootView.findViewById(id);
      if (tvDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout file's top element to be a
      // LinearLayout.
      return new ActivityRoomManagerBinding((LinearLayout) rootView, ivAdd, layoutAddRoom,
          layoutAllDevice, recyclerViewRoom, binding_toolBar, tvAdd, tvDelete, tvDeviceNumber,
          tvRoomName);
    }
    // The numeric id becomes a readable resource name for the message. For example, a layout
    // without tvDelete fails after tvAdd is found, and the message ends with id/tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
