/*
 * Binds the item_all_device layout, whose root is a FrameLayout, holding two images and three text
 * views. The inflate overloads build the tree and hand it to bind, and bind can also take an
 * already inflated view. bind checks the ids one by one in a fixed order and throws on the first
 * one that is absent. Only a fully resolved set of views reaches the private constructor.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.family.R;

public final class ItemAllDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Private, so the only path to an instance is bind, after its checks.
   */
  private ItemAllDeviceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivDeviceIcon, @NonNull TextView tvDelete, @NonNull TextView tvDeviceName,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which gives the root default layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_all_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Assigning id before each findViewById lets the code after the block report exactly which
    // lookup returned null.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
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

      // The cast requires the layout's root to be a FrameLayout; another root type fails with
      // ClassCastException.
      return new ItemAllDeviceBinding((FrameLayout) rootView, ivAction, ivDeviceIcon, tvDelete,
          tvDeviceName, tvRoomName);
    }
    // For example, if tvDeviceName is missing, the checks for ivAction, ivDeviceIcon and tvDelete
    // pass, and the message names the id/tvDeviceName resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
