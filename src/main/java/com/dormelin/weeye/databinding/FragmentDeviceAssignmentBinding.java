/*
 * Binds the fragment_device_assignment layout, a FrameLayout root with a RelativeLayout
 * rl_turn_new_room and a RecyclerView rv_room. bind finds both children in that order and builds
 * the binding only when both exist; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FragmentDeviceAssignmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlTurnNewRoom;

  @NonNull
  public final RecyclerView rvRoom;

  private FragmentDeviceAssignmentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlTurnNewRoom, @NonNull RecyclerView rvRoom) {
    this.rootView = rootView;
    this.rlTurnNewRoom = rlTurnNewRoom;
    this.rvRoom = rvRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below rather than by the inflater, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceAssignmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Example: if rv_room is absent, the first lookup succeeds, id is set to R.id.rv_room, and the
    // break skips the return to reach the error path.
    missingId: {
      id = R.id.rl_turn_new_room;
      RelativeLayout rlTurnNewRoom = rootView.findViewById(id);
      if (rlTurnNewRoom == null) {
        break missingId;
      }

      id = R.id.rv_room;
      RecyclerView rvRoom = rootView.findViewById(id);
      if (rvRoom == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a FrameLayout.
      return new FragmentDeviceAssignmentBinding((FrameLayout) rootView, rlTurnNewRoom, rvRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
