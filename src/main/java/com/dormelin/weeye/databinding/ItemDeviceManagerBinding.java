/*
 * Gives typed access to the eight views of the item_device_manager layout under a LinearLayout
 * root: three ImageViews, two RelativeLayouts and three TextViews. Both inflate paths create the
 * tree and call bind. bind looks up every ID in declaration order and returns a binding only when
 * none is missing. Otherwise it throws a NullPointerException that names the first missing
 * resource. The private constructor and final fields mean references are fixed once bind succeeds.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final RelativeLayout layoutCheck;

  @NonNull
  public final RelativeLayout layoutDevice;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvRoomName;

  private ItemDeviceManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivDrag,
      @NonNull RelativeLayout layoutCheck, @NonNull RelativeLayout layoutDevice,
      @NonNull TextView tvDelete, @NonNull TextView tvDeviceName, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDrag = ivDrag;
    this.layoutCheck = layoutCheck;
    this.layoutDevice = layoutDevice;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind; it is the same object for the whole life of the
    // binding.
    return rootView;
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root receives no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. The conditional addView below does the attaching and fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceManagerBinding bind(@NonNull View rootView) {
    // Break out at the first missing view and report its resource name.
    int id;
    missingId: {
      id = R.id.ivCheck;
      // Lookups run in a fixed order, so the first missing ID is the one reported even when
      // several are absent. For example, if both ivDrag and tvDelete are missing, ivDrag is
      // reported.
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivDrag;
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.layoutCheck;
      RelativeLayout layoutCheck = rootView.findViewById(id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layoutDevice;
      RelativeLayout layoutDevice = rootView.findViewById(id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout, even after
      // all eight lookups succeed.
      return new ItemDeviceManagerBinding((LinearLayout) rootView, ivCheck, ivDeviceIcon, ivDrag,
          layoutCheck, layoutDevice, tvDelete, tvDeviceName, tvRoomName);
    }
    // id keeps the last ID assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
