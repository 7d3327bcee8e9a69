/*
 * Holds the icon, description and name views of an item_device_detail_type row under a
 * LinearLayout root. Either inflate overload or a direct bind call produces an instance. bind
 * resolves iv_device, tv_des and tv_device_name in that order and throws NullPointerException
 * naming the first ID not found.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class ItemDeviceDetailTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDeviceName;

  private ItemDeviceDetailTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevice,
      @NonNull TextView tvDes, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvDes = tvDes;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDetailTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDetailTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params of the root; attaching is done by hand
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_detail_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDetailTypeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so at the break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root element is of another
      // type.
      return new ItemDeviceDetailTypeBinding((LinearLayout) rootView, ivDevice, tvDes, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
