/*
 * Binds one device card whose root is a CardView from an external card library, with a device
 * image, a device-name TextView and a device-selection LinearLayout inside it. bind looks up three
 * children by ID and reuses the root itself as layoutItem, and both inflate overloads end there.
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

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenrofen.scene.R;

public final class ItemSceneDeviceListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceName;

  /**
   * Not a separate child: bind assigns the root CardView here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final LinearLayout layoutSelectDevice;

  private ItemSceneDeviceListBinding(@NonNull CardView rootView, @NonNull ImageView deviceImg,
      @NonNull TextView deviceName, @NonNull CardView layoutItem,
      @NonNull LinearLayout layoutSelectDevice) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.deviceName = deviceName;
    this.layoutItem = layoutItem;
    this.layoutSelectDevice = layoutSelectDevice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only contributes layout params; attaching is left to addView so bind
    // receives the card itself.
    View root = inflater.inflate(R.layout.item_scene_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneDeviceListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order device_img, device_name, layout_select_device; the first null one
    // ends the block with id set to it.
    missingId: {
      id = R.id.device_img;
      ImageView deviceImg = rootView.findViewById(id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it can never be reported as missing, and a root
      // that is not a CardView throws ClassCastException here.
      CardView layoutItem = (CardView) rootView;

      id = R.id.layout_select_device;
      LinearLayout layoutSelectDevice = rootView.findViewById(id);
      if (layoutSelectDevice == null) {
        break missingId;
      }

      return new ItemSceneDeviceListBinding((CardView) rootView, deviceImg, deviceName, layoutItem,
          layoutSelectDevice);
    }
    // id here is one of the three looked-up IDs, never the root's own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
