/*
 * Holds typed references to the views of one device-list entry: a LinearLayout root with a display
 * TextView, two ImageView widgets for the device icon and online status, and a device-name
 * TextView. Inflating through either overload or binding an existing view both go through bind,
 * which resolves the four children by ID in a fixed order and fails on the first one absent.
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

public final class ItemSceneActionDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView display;

  @NonNull
  public final ImageView iconDevice;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final TextView tvDeviceName;

  private ItemSceneActionDialogListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView display, @NonNull ImageView iconDevice, @NonNull ImageView ivOnlineStatus,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.display = display;
    this.iconDevice = iconDevice;
    this.ivOnlineStatus = ivOnlineStatus;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneActionDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneActionDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the new root itself; the optional
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_scene_action_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneActionDialogListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order, so if several IDs are absent the error names the earliest
    // one, for example icon_device before tv_device_name.
    missingId: {
      id = R.id.display;
      TextView display = rootView.findViewById(id);
      if (display == null) {
        break missingId;
      }

      id = R.id.icon_device;
      ImageView iconDevice = rootView.findViewById(id);
      if (iconDevice == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = rootView.findViewById(id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemSceneActionDialogListBinding((LinearLayout) rootView, display, iconDevice,
          ivOnlineStatus, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
