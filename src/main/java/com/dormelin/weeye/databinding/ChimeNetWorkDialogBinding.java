/*
 * Binds the three LinearLayout rows of the chime network dialog layout under a LinearLayout root.
 * inflate builds the layout, optionally adds it to a parent, and hands the root to bind. bind can
 * also be called on its own with a tree the caller already holds. bind looks up the three ids in
 * order and builds the binding only when every one is found.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ChimeNetWorkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llDoorbell;

  private ChimeNetWorkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llDoorbell) {
    this.rootView = rootView;
    this.llBattery = llBattery;
    this.llCamera = llCamera;
    this.llDoorbell = llDoorbell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChimeNetWorkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root is built without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChimeNetWorkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attaching happens in the next step so that
    // inflate returns the new root and not the parent.
    View root = inflater.inflate(R.layout.chime_net_work_dialog, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChimeNetWorkDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_battery;
      // Looks in rootView and its whole subtree. A view of another class under this id fails here
      // with ClassCastException.
      LinearLayout llBattery = rootView.findViewById(id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_doorbell;
      LinearLayout llDoorbell = rootView.findViewById(id);
      if (llDoorbell == null) {
        break missingId;
      }

      // Requires the top view to be a LinearLayout.
      return new ChimeNetWorkDialogBinding((LinearLayout) rootView, llBattery, llCamera,
          llDoorbell);
    }
    // Only a break reaches this line. For example, with ll_battery present and ll_camera absent,
    // id is R.id.ll_camera and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
