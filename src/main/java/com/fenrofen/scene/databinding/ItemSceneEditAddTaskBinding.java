/*
 * Binds the add-task section of the scene editor: a LinearLayout root with four LinearLayout rows,
 * an arrow ImageView and a TextView. bind fetches the six children by ID in declaration order, and
 * both inflate overloads pass the inflated root to it. Success gives an object whose fields are
 * all non-null; any absent child makes bind throw a NullPointerException carrying that child's
 * resource name.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneEditAddTaskBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightMessageCenter;

  @NonNull
  public final LinearLayout layoutMessageCenter;

  @NonNull
  public final LinearLayout layoutSelectDevice;

  @NonNull
  public final LinearLayout layoutSelectSmart;

  @NonNull
  public final LinearLayout layoutTimeDelay;

  @NonNull
  public final TextView tvMessageCenter;

  /**
   * Only bind calls this, so each argument has been checked for null first.
   */
  private ItemSceneEditAddTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightMessageCenter, @NonNull LinearLayout layoutMessageCenter,
      @NonNull LinearLayout layoutSelectDevice, @NonNull LinearLayout layoutSelectSmart,
      @NonNull LinearLayout layoutTimeDelay, @NonNull TextView tvMessageCenter) {
    this.rootView = rootView;
    this.ivRightMessageCenter = ivRightMessageCenter;
    this.layoutMessageCenter = layoutMessageCenter;
    this.layoutSelectDevice = layoutSelectDevice;
    this.layoutSelectSmart = layoutSelectSmart;
    this.layoutTimeDelay = layoutTimeDelay;
    this.tvMessageCenter = tvMessageCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneEditAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneEditAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the parent, if given, only
    // shapes its layout params until addView attaches it.
    View root = inflater.inflate(R.layout.item_scene_edit_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneEditAddTaskBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out here, skipping the remaining lookups and the constructor, with
    // id holding the ID that failed.
    missingId: {
      id = R.id.iv_right_message_center;
      ImageView ivRightMessageCenter = rootView.findViewById(id);
      if (ivRightMessageCenter == null) {
        break missingId;
      }

      id = R.id.layout_message_center;
      LinearLayout layoutMessageCenter = rootView.findViewById(id);
      if (layoutMessageCenter == null) {
        break missingId;
      }

      id = R.id.layout_select_device;
      LinearLayout layoutSelectDevice = rootView.findViewById(id);
      if (layoutSelectDevice == null) {
        break missingId;
      }

      id = R.id.layout_select_smart;
      LinearLayout layoutSelectSmart = rootView.findViewById(id);
      if (layoutSelectSmart == null) {
        break missingId;
      }

      id = R.id.layout_time_delay;
      LinearLayout layoutTimeDelay = rootView.findViewById(id);
      if (layoutTimeDelay == null) {
        break missingId;
      }

      id = R.id.tv_message_center;
      TextView tvMessageCenter = rootView.findViewById(id);
      if (tvMessageCenter == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSceneEditAddTaskBinding((LinearLayout) rootView, ivRightMessageCenter,
          layoutMessageCenter, layoutSelectDevice, layoutSelectSmart, layoutTimeDelay,
          tvMessageCenter);
    }
    // If both layout_select_device and tv_message_center are absent, only layout_select_device is
    // reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
