/*
 * Binds the device setting screen's layout to typed view references. inflate reads
 * activity_scene_set_device and passes the root to bind. bind resolves the action bar, back image,
 * list and three text views by ID, and uses the root itself as parentLayout. The action bar is a
 * plain RelativeLayout, and its child views are found from the whole tree rather than through a
 * sub-binding. A missing ID stops bind with a NullPointerException that names it, so no holder is
 * ever made with a null field.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ActivitySceneSetDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvTiming;

  private ActivitySceneSetDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull ImageView ivBack,
      @NonNull LinearLayout parentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView rightText, @NonNull TextView tvDeviceName, @NonNull TextView tvTiming) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.ivBack = ivBack;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.rightText = rightText;
    this.tvDeviceName = tvDeviceName;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneSetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that set the root as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not parent. parent, when
    // given, only supplies layout params until it is attached below.
    View root = inflater.inflate(R.layout.activity_scene_set_device, parent, false);
    if (attachToParent) {
      // Adding to parent needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSetDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw. id is set before each lookup, so
    // after a break it holds the failing ID; if rightText is absent, the message reports
    // rightText.
    missingId: {
      id = R.id.actionbar;
      RelativeLayout actionbar = (RelativeLayout) rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup. It throws ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightText;
      // findViewById searches the root and all its descendants. A view of another type under this
      // ID makes the cast throw rather than return null.
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = (TextView) rootView.findViewById(id);
      if (tvTiming == null) {
        break missingId;
      }

      return new ActivitySceneSetDeviceBinding((LinearLayout) rootView, actionbar, ivBack,
          parentLayout, recyclerView, rightText, tvDeviceName, tvTiming);
    }
    // Reached only after a break. The resource name gives the readable package:type/entry form of
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
