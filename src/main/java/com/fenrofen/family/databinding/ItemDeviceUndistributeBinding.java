/*
 * Binds the item_device_undistribute layout, whose root is a LinearLayout, holding two images and
 * three text views. Inflation through either overload finishes in bind, which also accepts an
 * existing view tree. bind checks the ids in a fixed order, throws on the first absent one, and
 * otherwise builds the binding through the private constructor. This row type has no ivAction
 * view, so code that shares row handling with the distributed variant cannot use that field here.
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
import androidx.viewbinding.ViewBinding;

import com.fenrofen.family.R;

public final class ItemDeviceUndistributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDistribute;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Private, so construction happens only after bind has checked each argument for null.
   */
  private ItemDeviceUndistributeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivDistribute, @NonNull TextView tvDelete,
      @NonNull TextView tvDeviceName, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDistribute = ivDistribute;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceUndistributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceUndistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false keeps its layout params, and attaching
    // stays optional. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_device_undistribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceUndistributeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // The labeled block gives every failed lookup one shared exit, with id holding the last id
    // that was tried.
    missingId: {
      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivDistribute;
      ImageView ivDistribute = rootView.findViewById(id);
      if (ivDistribute == null) {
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

      // The cast ties this binding to a layout whose root element is a LinearLayout.
      return new ItemDeviceUndistributeBinding((LinearLayout) rootView, ivDeviceIcon, ivDistribute,
          tvDelete, tvDeviceName, tvRoomName);
    }
    // For example, when tvDelete is missing, ivDeviceIcon and ivDistribute are found first, and
    // the thrown message ends with id/tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
