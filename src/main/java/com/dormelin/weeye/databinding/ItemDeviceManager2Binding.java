/*
 * Exposes the icon and three text views of the item_device_manager_2 layout, whose root is a
 * SwipeLayout. inflate creates the views and always finishes in bind. bind checks ivDeviceIcon,
 * tvDelete, tvDeviceName and tvRoomName in that order and throws a NullPointerException at the
 * first absent one. Since the fields are final and set once by the private constructor, a binding
 * always points at one fixed view tree.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwipeLayout;
import com.dormelin.weeye.R;

public final class ItemDeviceManager2Binding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvRoomName;

  private ItemDeviceManager2Binding(@NonNull SwipeLayout rootView, @NonNull ImageView ivDeviceIcon,
      @NonNull TextView tvDelete, @NonNull TextView tvDeviceName, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceManager2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceManager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the manual addView below is the only attach step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_manager_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceManager2Binding bind(@NonNull View rootView) {
    // Break out at the first missing view and report its resource name.
    int id;
    missingId: {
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

      // The root must itself be a SwipeLayout for this cast to succeed, regardless of the children
      // found.
      return new ItemDeviceManager2Binding((SwipeLayout) rootView, ivDeviceIcon, tvDelete,
          tvDeviceName, tvRoomName);
    }
    // Only a break reaches here, so id names the failing lookup. For example, a layout lacking
    // tvRoomName passes the first three checks and reports tvRoomName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
